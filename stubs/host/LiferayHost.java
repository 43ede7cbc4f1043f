/**
 * Stands in for Liferay Portal, which can't run here: it wires portal-kernel to the real
 * implementations of portal-impl, answers the few Portal and Language calls the module makes from
 * content.Language, and runs the module's jobs from the command line.
 */
package host;

import as.asac.aemet.portlet.AemetPortlet;
import as.asac.aemet.util.AemetUtil;

import com.liferay.portal.configuration.ConfigurationFactoryImpl;
import com.liferay.portal.json.JSONFactoryImpl;
import com.liferay.portal.kernel.configuration.ConfigurationFactoryUtil;
import com.liferay.portal.kernel.json.JSONFactoryUtil;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.kernel.xml.UnsecureSAXReaderUtil;
import com.liferay.portal.xml.SAXReaderImpl;

import java.util.Arrays;

import org.springframework.mock.web.portlet.MockResourceRequest;
import org.springframework.mock.web.portlet.MockResourceResponse;

public class LiferayHost {

	public static void init() {
		PortalClassLoaderUtil.setClassLoader(LiferayHost.class.getClassLoader());
		ConfigurationFactoryUtil.setConfigurationFactory(new ConfigurationFactoryImpl());
		new JSONFactoryUtil().setJSONFactory(new JSONFactoryImpl());
		new UnsecureSAXReaderUtil().setSAXReader(new SAXReaderImpl());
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

		String command = args.length > 0 ? args[0] : "";
		String[] ids = args.length > 2 ?
			Arrays.copyOfRange(args, 2, args.length) : new String[0];

		if (command.equals("resource") && (args.length > 1)) {
			MockResourceResponse resourceResponse = serveResource(
				args[1], (args.length > 2) ? args[2] : null);

			System.out.println("Content-Type: " + resourceResponse.getContentType());
			System.out.println(resourceResponse.getContentAsString());
		}
		else if (command.equals("province") && (args.length > 1)) {
			System.out.println(AemetUtil.getLocationsByProvinceId(args[1]));
		}
		else if (command.equals("locations") && (args.length > 1)) {
			System.out.println(
				AemetUtil.getLocationsByProvinceIdLocationsIds(args[1], ids));
		}
		else {
			System.err.println(
				"Usage: resource <resourceId> [provinceId] | province <provinceId> | " +
					"locations <provinceId> [locationId...]");
			System.exit(1);
		}
	}

}
