/*
 * Runs a weather lookup in the background and shows the answer in a dialog. doWork puts city and
 * country into a parameter list and sends a request command, which names a client class and
 * method, through ServiceManager. allRight reads the value back with getValue. For a CommandResult
 * it either reports the command's exception or formats its result. exceptionOccurred turns a
 * thrown failure into an error dialog.
 */
package axs.gui.managers;

import axs.client.CommandResult;
import axs.client.WebServiceRequestCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.util.StringUtils;

import java.util.ArrayList;

class MeteoClientWorker extends AxsWorker {

	final String WS_WEATHER_CLIENT = "axs.ws.weather.WeatherClient"; 
	final String WS_WEATHER_METHOD = "askWeatherFor";

	String city;
	String country;

	public MeteoClientWorker(String city, String country) {
		this.city = city;
		this.country = country;
		this.setTitle(this.getTitle() + " Meteo");
	}

	@Override
	protected Object doWork() throws Throwable {
		// The list is positional: city first, then country.
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(city);
		params.add(country);

		WebServiceRequestCommand webServiceMeteoRequestCommand = new WebServiceRequestCommand(
				WS_WEATHER_CLIENT, WS_WEATHER_METHOD, params);
		return ServiceManager.instance().beanCommand(webServiceMeteoRequestCommand);
	}

	@Override
	protected void allRight()
	{
		Object result = getValue();

		if (result == null || !(result instanceof CommandResult)) {
			GuiLogger.error(WsToipRequestManager.class, "Error executing WS Meteo request.");
		}

		CommandResult commandResult = (CommandResult) result;

		if (commandResult.hasError()) {
			AxsDialogs.unknownError(commandResult.getException());
			GuiLogger.printEx(commandResult.getException());
		} else {
			if (commandResult.getResult() != null) {
				// Show result to the user
				if (commandResult.getResult() instanceof String[]) {
					String resultMeteo = "Meteo Result: ";

					String[] meteoStrings = (String[]) commandResult.getResult();
					// Each element is followed by "; ", so {"sunny", "20"} becomes "Meteo Result:
					// sunny; 20; " with a trailing separator.
					for (int i = 0; i < meteoStrings.length; i++) {
						resultMeteo += meteoStrings[i] + "; ";
					}

					AxsDialogs.infoDialog(resultMeteo);
				}
				else {
					AxsDialogs.infoDialog("Meteo Result: " + commandResult.toString());				
				}
			}

		}
	}

	@Override
	protected void exceptionOccurred(Throwable t) {
		String msg = t.getMessage();
		// A null or empty message falls back to t.toString(), so the dialog still names the
		// exception class.
		AxsDialogs.errorDialog(ResourceManager.getString(
				"Dialog.error.commandFailed", new Object[]{StringUtils.isEmptyString(msg) ? t
						.toString() : msg}), t);
	}

}
