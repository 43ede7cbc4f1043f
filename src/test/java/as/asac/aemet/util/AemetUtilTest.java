package as.asac.aemet.util;

import static org.junit.Assert.assertEquals;

import host.LiferayHost;

import org.junit.BeforeClass;
import org.junit.Test;

public class AemetUtilTest {

	@BeforeClass
	public static void setUpClass() {
		LiferayHost.init();
	}

	@Test
	public void testGetLocationsByProvinceId() {
		assertEquals(
			"[{\"locationId\":\"28079\",\"locationLabel\":\"Madrid\"}," +
				"{\"locationId\":\"28005\",\"locationLabel\":\"Alcalá de Henares\"}," +
					"{\"locationId\":\"28065\",\"locationLabel\":\"Getafe\"}]",
			AemetUtil.getLocationsByProvinceId("28").toString());
	}

	@Test
	public void testGetLocationsByProvinceIdLocationsIds() {
		assertEquals(
			"[{\"locationId\":\"33044\",\"locationLabel\":\"Oviedo\"}," +
				"{\"locationId\":\"33004\",\"locationLabel\":\"Avilés\"}]",
			AemetUtil.getLocationsByProvinceIdLocationsIds(
				"33", new String[] {"33004", "33044", "33004", "28079"}).toString());
	}

	@Test
	public void testGetLocationsByProvinceIdWithoutLocationsIds() {
		assertEquals(
			"[]",
			AemetUtil.getLocationsByProvinceIdLocationsIds("33", new String[0]).toString());
	}

}
