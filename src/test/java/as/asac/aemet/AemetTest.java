/*
 * Checks the location lookups in AemetUtil, the portlet's JSON resource endpoint and the default
 * display templates, all against the portal pieces that LiferayHost wires up once before any test
 * runs. The template test renders each default template with a single entry.
 */
package as.asac.aemet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import as.asac.aemet.model.AemetEntry;
import as.asac.aemet.template.AemetPortletDisplayTemplateHandler;
import as.asac.aemet.util.AemetUtil;

import com.liferay.portal.kernel.template.TemplateHandler;
import com.liferay.portal.kernel.xml.Element;

import host.LiferayHost;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import org.springframework.mock.web.portlet.MockResourceResponse;

public class AemetTest {

	@BeforeClass
	public static void setUpClass() {
		// Runs once per class and must come before every test: the handler's localized name, JSON
		// building and template XML reading all go through the portal utilities this sets.
		LiferayHost.init();
	}

	@Test
	public void testDefaultTemplates() throws Exception {
		TemplateHandler templateHandler = new AemetPortletDisplayTemplateHandler();

		assertEquals("Aemet Template", templateHandler.getName(Locale.US));

		List<Element> elements = templateHandler.getDefaultTemplateElements();

		assertFalse(elements.isEmpty());

		for (Element element : elements) {
			String html = LiferayHost.renderTemplate(
				templateHandler, element,
				Collections.singletonList(new AemetEntry("33044", "Oviedo")));

			// Each default template must print the entry with its id prefixed by "id", then the
			// label as the element's text, as in id33044">Oviedo<.
			assertTrue(html, html.contains("id33044\">Oviedo<"));
		}
	}

	@Test
	public void testGetLocationsByProvinceId() {
		assertEquals(
			"[{\"locationId\":\"28079\",\"locationLabel\":\"Madrid\"}," +
				"{\"locationId\":\"28065\",\"locationLabel\":\"Getafe\"}]",
			AemetUtil.getLocationsByProvinceId("28").toString());
	}

	@Test
	public void testGetLocationsByProvinceIdLocationsIds() {
		// The ids are filtered and de-duplicated against province 33: the repeated 33024 appears
		// once, and 28079, a Madrid id, is dropped.
		assertEquals(
			"[{\"locationId\":\"33024\",\"locationLabel\":\"Gijón\"}]",
			AemetUtil.getLocationsByProvinceIdLocationsIds(
				"33", new String[] {"33024", "33024", "28079"}).toString());
		// An empty id array gives an empty JSON array rather than every location in the province.
		assertEquals(
			"[]",
			AemetUtil.getLocationsByProvinceIdLocationsIds("33", new String[0]).toString());
	}

	@Test
	public void testResourceGetLocationsByProvinceId() throws Exception {
		MockResourceResponse resourceResponse = LiferayHost.serveResource(
			"getLocationsByProvinceId", "33");

		assertEquals("application/json", resourceResponse.getContentType());
		assertEquals(
			"{\"locations\":[{\"locationId\":\"33044\",\"locationLabel\":\"Oviedo\"}," +
				"{\"locationId\":\"33024\",\"locationLabel\":\"Gijón\"}]}",
			resourceResponse.getContentAsString());

		// With no provinceId parameter, the endpoint still answers with an empty locations array
		// instead of failing.
		resourceResponse = LiferayHost.serveResource("getLocationsByProvinceId", null);

		assertEquals("{\"locations\":[]}", resourceResponse.getContentAsString());
	}

	@Test
	public void testResourceOtherIdWritesNothing() throws Exception {
		MockResourceResponse resourceResponse = LiferayHost.serveResource("other", "33");

		// A resource id the portlet does not handle leaves the response untouched, so no content
		// type is set and the body is empty.
		assertNull(resourceResponse.getContentType());
		assertEquals("", resourceResponse.getContentAsString());
	}

}
