package as.asac.aemet.model;

/**
 * One configured location, as the view hands it to the display templates.
 */
public class AemetEntry {

	/**
	 * Both values are kept exactly as given, and neither is checked for null.
	 */
	public AemetEntry(String locationId, String locationLabel) {
		_locationId = locationId;
		_locationLabel = locationLabel;
	}

	public String getLocationId() {
		return _locationId;
	}

	public String getLocationLabel() {
		return _locationLabel;
	}

	private final String _locationId;
	private final String _locationLabel;

}
