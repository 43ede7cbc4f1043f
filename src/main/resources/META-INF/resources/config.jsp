<%@ include file="/init.jsp" %>

<%
String portletResource = portletDisplay.getPortletResource();

JSONArray locations = AemetUtil.getLocationsByProvinceId(provinceId);
%>

<liferay-portlet:actionURL portletConfiguration="<%= true %>" var="configurationActionURL" />

<liferay-portlet:resourceURL id="getLocationsByProvinceId" portletName="<%= portletResource %>" var="getLocationsByProvinceIdURL" />

<aui:form action="<%= configurationActionURL %>" method="post" name="fm">
	<aui:input name="cmd" type="hidden" value="update" />

	<aui:input id="provinceId" label="province-id" name="preferences--provinceId--" value="<%= provinceId %>" />

	<aui:select id="locationsIds" label="locations" multiple="<%= true %>" name="preferences--locationsIds--">

		<%
		for (int i = 0; i < locations.length(); i++) {
			JSONObject location = locations.getJSONObject(i);
		%>

			<aui:option label="<%= location.getString("locationLabel") %>" selected="<%= ArrayUtil.contains(locationsIds, location.getString("locationId")) %>" value="<%= location.getString("locationId") %>" />

		<%
		}
		%>

	</aui:select>

	<liferay-ddm:template-selector className="<%= AemetEntry.class.getName() %>" displayStyle="<%= displayStyle %>" displayStyleGroupId="<%= displayStyleGroupId %>" showEmptyOption="<%= true %>" />

	<aui:button type="submit" />
</aui:form>

<aui:script use="aui-io-request">
	A.one('#<portlet:namespace />provinceId').on('change', function(event) {
		var data = {};

		data['<%= PortalUtil.getPortletNamespace(portletResource) %>provinceId'] = event.currentTarget.val();

		A.io.request('<%= getLocationsByProvinceIdURL %>', {
			data: data,
			dataType: 'JSON',
			on: {
				success: function() {
					var select = A.one('#<portlet:namespace />locationsIds').empty();

					this.get('responseData').locations.forEach(function(location) {
						select.append(A.Node.create('<option />').val(location.locationId).text(location.locationLabel));
					});
				}
			}
		});
	});
</aui:script>
