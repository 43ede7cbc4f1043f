package as.asac.aemet.portlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import host.LiferayHost;

import org.junit.BeforeClass;
import org.junit.Test;

import org.springframework.mock.web.portlet.MockResourceResponse;

public class AemetPortletTest {

	@BeforeClass
	public static void setUpClass() {
		LiferayHost.init();
	}

	@Test
	public void testGetLocationsByProvinceId() throws Exception {
		MockResourceResponse resourceResponse = LiferayHost.serveResource(
			"getLocationsByProvinceId", "33");

		assertEquals("application/json", resourceResponse.getContentType());
		assertEquals(
			"{\"locations\":[{\"locationId\":\"33044\",\"locationLabel\":\"Oviedo\"}," +
				"{\"locationId\":\"33024\",\"locationLabel\":\"Gijón\"}," +
					"{\"locationId\":\"33004\",\"locationLabel\":\"Avilés\"}]}",
			resourceResponse.getContentAsString());
	}

	@Test
	public void testOtherResourceIdWritesNothing() throws Exception {
		MockResourceResponse resourceResponse = LiferayHost.serveResource("other", "33");

		assertNull(resourceResponse.getContentType());
		assertEquals("", resourceResponse.getContentAsString());
	}

	@Test
	public void testWithoutProvinceIdGivesNoLocations() throws Exception {
		MockResourceResponse resourceResponse = LiferayHost.serveResource(
			"getLocationsByProvinceId", null);

		assertEquals("{\"locations\":[]}", resourceResponse.getContentAsString());
	}

}
