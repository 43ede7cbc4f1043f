/*
 * Holds the portlet name that ties the portlet's components together.
 */
package as.asac.aemet.constants;

public class AemetPortletKeys {

	public static final String AEMET =
		"as_asac_aemet_AemetPortlet";

}
