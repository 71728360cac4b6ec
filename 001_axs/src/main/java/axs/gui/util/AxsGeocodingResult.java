package axs.gui.util;

public class AxsGeocodingResult {
}
