/*
 * Makes display templates available to the portlet, tying them to AemetEntry as the model class
 * and to the portlet's name as the resource. The handler's name is the localized portlet title
 * followed by the localized word for "template". Default templates are read from an XML file on
 * the bundle's classpath.
 */
package as.asac.aemet.template;

import as.asac.aemet.constants.AemetPortletKeys;
import as.asac.aemet.model.AemetEntry;

import com.liferay.portal.kernel.language.LanguageUtil;
import com.liferay.portal.kernel.portletdisplaytemplate.BasePortletDisplayTemplateHandler;
import com.liferay.portal.kernel.template.TemplateHandler;
import com.liferay.portal.kernel.util.PortalUtil;

import java.util.Locale;

import org.osgi.service.component.annotations.Component;

@Component(
		immediate = true,
		property = "javax.portlet.name=" + AemetPortletKeys.AEMET,
		service = TemplateHandler.class
	)
public class AemetPortletDisplayTemplateHandler
	extends BasePortletDisplayTemplateHandler {

	@Override
	public String getClassName() {
		return AemetEntry.class.getName();
	}

	@Override
	public String getName(Locale locale) {

		String portletTitle = PortalUtil.getPortletTitle(AemetPortletKeys.AEMET, locale);

		// For example, a title "Aemet" gives "Aemet template" in an English locale.
		return portletTitle.concat(" ").concat(LanguageUtil.get(locale, "template"));

	}

	@Override
	public String getResourceName() {
		return AemetPortletKeys.AEMET;
	}

	@Override
	protected String getTemplatesConfigPath() {
		return "as/asac/aemet/template/dependencies/portlet-display-templates.xml";
	}

}
