/*
 * Registers the inherited default configuration handling as the configuration action for the
 * portlet name, adding no behaviour of its own.
 */
package as.asac.aemet.portlet.action;

import as.asac.aemet.constants.AemetPortletKeys;

import com.liferay.portal.kernel.portlet.ConfigurationAction;
import com.liferay.portal.kernel.portlet.DefaultConfigurationAction;

import org.osgi.service.component.annotations.Component;

@Component(
		immediate = true,
		property = "javax.portlet.name=" + AemetPortletKeys.AEMET,
		service = ConfigurationAction.class
	)
public class AemetConfigurationActionImpl extends DefaultConfigurationAction {

}
