/*
 * Serves location lists as JSON for the portlet, which is otherwise rendered by the inherited MVC
 * handling through the JSP templates set in its properties. A resource request is matched on its
 * ID, then the portal's "portlet" configuration is read and its "aemet.locations" property is
 * split into entries. Entries whose first field equals the request's provinceId become objects in
 * a "locations" array. The parsing and filtering match AemetUtil.getLocationsByProvinceId, which
 * returns the array without wrapping it.
 */
package as.asac.aemet.portlet;

import as.asac.aemet.constants.AemetPortletKeys;

import com.liferay.portal.kernel.configuration.Configuration;
import com.liferay.portal.kernel.configuration.ConfigurationFactoryUtil;
import com.liferay.portal.kernel.json.JSONArray;
import com.liferay.portal.kernel.json.JSONFactoryUtil;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.portlet.bridges.mvc.MVCPortlet;
import com.liferay.portal.kernel.util.ParamUtil;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.util.Validator;

import java.io.IOException;

import javax.portlet.Portlet;
import javax.portlet.PortletException;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

import org.osgi.service.component.annotations.Component;

/**
 * Registering as a Portlet service under AemetPortletKeys.AEMET links this class with the
 * configuration action and template handler registered under the same name.
 */
@Component(
		immediate = true, 
	    property = {
	        "com.liferay.portlet.display-category=Asac",
	        "com.liferay.portlet.header-portlet-css=/css/main.css",
	        "com.liferay.portlet.instanceable=false",
	        "com.liferay.portlet.css-class-wrapper=aemet-portlet",
	        "javax.portlet.display-name=Aemet",
	        "javax.portlet.init-param.template-path=/",
	        "javax.portlet.init-param.view-template=/view.jsp",
	        "javax.portlet.init-param.config-template=/config.jsp",
	        "javax.portlet.name=" + AemetPortletKeys.AEMET,
	        "javax.portlet.resource-bundle=content.Language",
	        "javax.portlet.security-role-ref=power-user,user"
	    },
	    service = Portlet.class
	)
public class AemetPortlet extends MVCPortlet {
	
	private static Log _log = LogFactoryUtil.getLog(AemetPortlet.class);

	@Override
	public void serveResource(ResourceRequest resourceRequest, ResourceResponse resourceResponse) 
			throws IOException, PortletException {
		
		String resourceId = resourceRequest.getResourceID();
		_log.debug("resourceId: " + resourceId);
		
		// Any other resource ID falls through, so nothing is written to the response.
		if (Validator.equals(resourceId, "getLocationsByProvinceId")) {
			
			// The configuration is loaded again on every request, so edits to the property affect
			// the next call.
			Configuration configuration = ConfigurationFactoryUtil.getConfiguration(
					PortalClassLoaderUtil.getClassLoader(), "portlet");
			
			// Entries are separated by ";" and each entry's fields by "|".
			String[] locations = StringUtil.split(configuration.get("aemet.locations"), ";");

			String provinceId = ParamUtil.getString(resourceRequest, "provinceId");
			_log.debug("provinceId: " + provinceId);
			_log.debug("locations: " + StringUtil.merge(locations));
			
			JSONObject jsonObjectResult = JSONFactoryUtil.createJSONObject();
			JSONArray jsonArray = JSONFactoryUtil.createJSONArray();
			
			for (String location : locations) {
				
				// Each entry needs at least four fields or the index-3 read throws; only fields 0,
				// 1 and 3 are used.
				String[] item = StringUtil.split(location, "|");
				
				String itemProvinceId = item[0];
				String itemLocationId = item[1];
				String itemLocationLabel = item[3];
				
				// Example: entry "A|7|B|Label" with provinceId "A" adds
				// {"locationId":"7","locationLabel":"Label"}; with provinceId "C" it is skipped.
				if (Validator.equals(itemProvinceId, provinceId)) {
					
					JSONObject jsonObject = JSONFactoryUtil.createJSONObject();
					
					jsonObject.put("locationId", itemLocationId);
					jsonObject.put("locationLabel", itemLocationLabel);
					
					jsonArray.put(jsonObject);
					
				}
				
			}
			
			// An empty array is still returned when no entry matches.
			jsonObjectResult.put("locations", jsonArray);
			
			resourceResponse.setContentType("application/json");
		    resourceResponse.getWriter().write(jsonObjectResult.toString());
			
		}
		
	}
	
}
