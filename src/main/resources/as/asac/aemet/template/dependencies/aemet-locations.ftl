<ul class="aemet-locations">
	<#list entries as entry>
		<li>
			<a href="https://www.aemet.es/es/eltiempo/prediccion/municipios/id${entry.getLocationId()}">${entry.getLocationLabel()?html}</a>
		</li>
	</#list>
</ul>
