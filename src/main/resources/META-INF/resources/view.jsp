<%@ include file="/init.jsp" %>

<%
JSONArray locations = AemetUtil.getLocationsByProvinceIdLocationsIds(provinceId, locationsIds);

List<AemetEntry> entries = new ArrayList<AemetEntry>();

for (int i = 0; i < locations.length(); i++) {
	JSONObject location = locations.getJSONObject(i);

	entries.add(new AemetEntry(location.getString("locationId"), location.getString("locationLabel")));
}
%>

<liferay-ddm:template-renderer className="<%= AemetEntry.class.getName() %>" displayStyle="<%= displayStyle %>" displayStyleGroupId="<%= displayStyleGroupId %>" entries="<%= entries %>">
	<ul class="aemet-locations">

		<%
		for (AemetEntry entry : entries) {
		%>

			<li>
				<a href="https://www.aemet.es/es/eltiempo/prediccion/municipios/id<%= entry.getLocationId() %>"><%= HtmlUtil.escape(entry.getLocationLabel()) %></a>
			</li>

		<%
		}
		%>

	</ul>
</liferay-ddm:template-renderer>
