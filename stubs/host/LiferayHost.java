/**
 * Stands in for Liferay Portal: wires portal-kernel to portal-impl and runs the module's jobs.
 */
package host;

import as.asac.aemet.model.AemetEntry;
import as.asac.aemet.portlet.AemetPortlet;
import as.asac.aemet.template.AemetPortletDisplayTemplateHandler;
import as.asac.aemet.util.AemetUtil;

import com.liferay.portal.configuration.ConfigurationFactoryImpl;
import com.liferay.portal.json.JSONFactoryImpl;
import com.liferay.portal.kernel.configuration.ConfigurationFactoryUtil;
import com.liferay.portal.kernel.json.JSONArray;
import com.liferay.portal.kernel.json.JSONFactoryUtil;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.language.Language;
import com.liferay.portal.kernel.language.LanguageUtil;
import com.liferay.portal.kernel.template.TemplateHandler;
import com.liferay.portal.kernel.util.Portal;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.xml.Element;
import com.liferay.portal.kernel.xml.UnsecureSAXReaderUtil;
import com.liferay.portal.xml.SAXReaderImpl;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;

import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.function.Function;

import org.springframework.mock.web.portlet.MockResourceRequest;
import org.springframework.mock.web.portlet.MockResourceResponse;

public class LiferayHost {

	public static void init() {
		PortalClassLoaderUtil.setClassLoader(LiferayHost.class.getClassLoader());
		ConfigurationFactoryUtil.setConfigurationFactory(new ConfigurationFactoryImpl());
		new JSONFactoryUtil().setJSONFactory(new JSONFactoryImpl());
		new UnsecureSAXReaderUtil().setSAXReader(new SAXReaderImpl());
		// Every Portal method called on this proxy answers with the "javax.portlet.title." lookup,
		// built from its first two arguments, in the single content.Language bundle. Liferay's own
		// Portal implements each method separately and looks titles up in the portlet's own
		// bundle.
		new PortalUtil().setPortal(
			_proxy(Portal.class, args -> _get((Locale)args[1], "javax.portlet.title." + args[0])));
		// Every Language call is read as (Locale, key) and looked up in content.Language, unlike
		// Liferay's Language, whose overloads also accept a request or a given resource bundle.
		new LanguageUtil().setLanguage(
			_proxy(Language.class, args -> _get((Locale)args[0], (String)args[1])));
	}

	public static String renderTemplate(
			TemplateHandler templateHandler, Element element, List<AemetEntry> entries)
		throws Exception {

		String script = StringUtil.read(
			templateHandler.getClass().getClassLoader(), element.elementText("script-file"));

		Template template = new Template(
			element.elementText("template-key"), script,
			new Configuration(Configuration.VERSION_2_3_23));

		StringWriter stringWriter = new StringWriter();

		// Only "entries" goes into the model, whereas Liferay also hands display templates other
		// variables, such as locale.
		template.process(Collections.singletonMap("entries", entries), stringWriter);

		return stringWriter.toString();
	}

	public static MockResourceResponse serveResource(String resourceId, String provinceId)
		throws Exception {

		MockResourceRequest resourceRequest = new MockResourceRequest(resourceId);

		if (provinceId != null) {
			resourceRequest.addParameter("provinceId", provinceId);
		}

		MockResourceResponse resourceResponse = new MockResourceResponse();

		new AemetPortlet().serveResource(resourceRequest, resourceResponse);

		return resourceResponse;
	}

	public static void main(String[] args) throws Exception {
		init();

		String command = (args.length > 1) ? args[0] : "";
		String[] ids = Arrays.copyOfRange(args, Math.min(2, args.length), args.length);

		if (command.equals("resource")) {
			MockResourceResponse resourceResponse = serveResource(
				args[1], (ids.length > 0) ? ids[0] : null);

			System.out.println("Content-Type: " + resourceResponse.getContentType());
			System.out.println(resourceResponse.getContentAsString());
		}
		else if (command.equals("province")) {
			System.out.println(AemetUtil.getLocationsByProvinceId(args[1]));
		}
		else if (command.equals("locations")) {
			System.out.println(AemetUtil.getLocationsByProvinceIdLocationsIds(args[1], ids));
		}
		else if (command.equals("template")) {
			TemplateHandler templateHandler = new AemetPortletDisplayTemplateHandler();

			System.out.println(templateHandler.getName(Locale.getDefault()));
			System.out.println(templateHandler.getClassName());
			System.out.println(templateHandler.getResourceName());

			JSONArray locations = AemetUtil.getLocationsByProvinceIdLocationsIds(args[1], ids);
			List<AemetEntry> entries = new ArrayList<>();

			for (int i = 0; i < locations.length(); i++) {
				JSONObject location = locations.getJSONObject(i);

				entries.add(
					new AemetEntry(
						location.getString("locationId"), location.getString("locationLabel")));
			}

			for (Element element : templateHandler.getDefaultTemplateElements()) {
				System.out.println(renderTemplate(templateHandler, element, entries));
			}
		}
		else {
			System.err.println("Usage: see README.md");
			System.exit(1);
		}
	}

	private static String _get(Locale locale, String key) {
		ResourceBundle resourceBundle = ResourceBundle.getBundle("content.Language", locale);

		return resourceBundle.containsKey(key) ? resourceBundle.getString(key) : key;
	}

	private static <T> T _proxy(Class<T> clazz, Function<Object[], String> function) {
		return clazz.cast(
			Proxy.newProxyInstance(
				clazz.getClassLoader(), new Class<?>[] {clazz},
				(proxy, method, args) -> function.apply(args)));
	}

}
