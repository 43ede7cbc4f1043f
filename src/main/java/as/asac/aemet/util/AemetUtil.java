/*
 * Provides static lookups over the configured "aemet.locations" list, returning the matching
 * entries as a JSON array of locationId and locationLabel objects. Each call reloads the portal
 * "portlet" configuration, splits it on ";" into entries and splits each entry on "|". One method
 * filters by province only; the other also keeps only the given location IDs.
 */
package as.asac.aemet.util;

import com.liferay.portal.kernel.configuration.Configuration;
import com.liferay.portal.kernel.configuration.ConfigurationFactoryUtil;
import com.liferay.portal.kernel.json.JSONArray;
import com.liferay.portal.kernel.json.JSONFactoryUtil;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.util.ArrayUtil;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.util.Validator;

public class AemetUtil {

	private static Log _log = LogFactoryUtil.getLog(AemetUtil.class);

	/**
	 * Returns every entry whose first field equals provinceId, in configured order; no match gives
	 * an empty array.
	 */
	public static JSONArray getLocationsByProvinceId(String provinceId) {

		Configuration configuration = ConfigurationFactoryUtil.getConfiguration(
				PortalClassLoaderUtil.getClassLoader(), "portlet");

		String[] locations = StringUtil.split(configuration.get("aemet.locations"), ";");

		_log.debug("provinceId: " + provinceId);
		_log.debug("locations: " + StringUtil.merge(locations));

		JSONArray jsonArray = JSONFactoryUtil.createJSONArray();

		for (String location : locations) {

			// Each entry must have at least four fields, otherwise the read of item[3] throws.
			String[] item = StringUtil.split(location, "|");

			String itemProvinceId = item[0];
			String itemLocationId = item[1];
			String itemLocationLabel = item[3];

			if (Validator.equals(itemProvinceId, provinceId)) {

				JSONObject jsonObject = JSONFactoryUtil.createJSONObject();

				jsonObject.put("locationId", itemLocationId);
				jsonObject.put("locationLabel", itemLocationLabel);

				jsonArray.put(jsonObject);

			}

		}

		return jsonArray;

	}
	
	/**
	 * Like getLocationsByProvinceId, but an entry is kept only when its location ID is also in
	 * locationsIds.
	 */
	public static JSONArray getLocationsByProvinceIdLocationsIds(String provinceId, String[] locationsIds) {

		Configuration configuration = ConfigurationFactoryUtil.getConfiguration(
				PortalClassLoaderUtil.getClassLoader(), "portlet");

		String[] locations = StringUtil.split(configuration.get("aemet.locations"), ";");

		_log.debug("provinceId: " + provinceId);
		_log.debug("locationsIds: " + StringUtil.merge(locationsIds));
		_log.debug("locations: " + StringUtil.merge(locations));

		JSONArray jsonArray = JSONFactoryUtil.createJSONArray();
		
		// A null or empty locationsIds returns at once, before any entry is parsed, so nothing can
		// match.
		if (ArrayUtil.isEmpty(locationsIds)) {
			return jsonArray;
		}

		for (String location : locations) {

			String[] item = StringUtil.split(location, "|");

			String itemProvinceId = item[0];
			String itemLocationId = item[1];
			String itemLocationLabel = item[3];

			if (Validator.equals(itemProvinceId, provinceId)) {
				
				// Example: with provinceId "A" and locationsIds {"7"}, entry "A|7|B|Label" is kept
				// but "A|8|B|Other" is not.
				if (ArrayUtil.contains(locationsIds, itemLocationId)) {
					
					JSONObject jsonObject = JSONFactoryUtil.createJSONObject();
	
					jsonObject.put("locationId", itemLocationId);
					jsonObject.put("locationLabel", itemLocationLabel);
	
					jsonArray.put(jsonObject);
					
				}
				
			}

		}

		return jsonArray;

	}
	
}
