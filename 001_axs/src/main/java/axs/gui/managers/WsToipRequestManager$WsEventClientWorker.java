/*
 * Sends one meeting to a remote event service as an add-or-update request and reports the outcome
 * to the user. The constructor loads the meeting settings once. doWork reads the endpoint and
 * timeout from those settings, copies the meeting into a five-element event array and sends it
 * through ServiceManager. It also stores the formatted values in fields so that allRight can quote
 * them in log and dialog messages. allRight tells apart four outcomes: no CommandResult, a command
 * exception, an "error" entry in the returned map, and a status that is or is not "0". doWork also
 * replaces the shared WsToipRequestManager.resultMap with an empty map.
 */
package axs.gui.managers;

import axs.client.CommandResult;
import axs.client.WebServiceRequestCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.MeetingSettings;
import axs.util.StringUtils;
import axs.wsm.beans.ExtMeetingBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class WsEventClientWorker extends AxsWorker {
	/**
	 * Formats dates as eight digits, year then month then day. SimpleDateFormat is not
	 * thread-safe, and this is an instance field, so each worker has its own formatter.
	 */
	SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
	ExtMeetingBean meeting;
	String idEvent;
	String eventName = "";					
	String eventLocation;
	String beginEvent;
	String endEvent;
	String targetEndpoint;

	MeetingSettings settings;

	public WsEventClientWorker(ExtMeetingBean meeting) {
		this.meeting = meeting;		
		// Settings are loaded into a fresh object only here, so configuration changes made after
		// construction do not reach this worker.
		settings = new MeetingSettings();
		ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME,
				settings);		
	}

	@Override
	protected Object doWork() throws Throwable {

		WsToipRequestManager.resultMap = new HashMap<>();
		targetEndpoint = settings.getToipWsTargetEndpoint();

		// A null, empty or whitespace-only endpoint counts as unconfigured and takes the else
		// branch without contacting the service.
		if(targetEndpoint!=null && targetEndpoint.trim().length()!=0){

			Integer timeout = new Integer(settings.getToipWsTimeout());

			eventName = meeting.getName();
			beginEvent = df.format(new Date(meeting.getTsStartDate())); //date a stringa
			endEvent = df.format(new Date(meeting.getTsEndDate())); //date a stringa
			eventLocation = meeting.getPlace();
			idEvent = String.valueOf(meeting.getId());

			// The event array order is id, name, start, end, place. The guest request uses the
			// same layout for its event array.
			String [] evento = new String[5];
			evento[0]=idEvent;
			evento[1]=eventName;
			evento[2]=beginEvent;
			evento[3]=endEvent;
			evento[4]=eventLocation;

			// Positional parameters: endpoint, timeout, then the event array.
			ArrayList<Object> params = new ArrayList<Object>();
			params.add(targetEndpoint);
			params.add(timeout);
			params.add(evento);

			WebServiceRequestCommand webServiceMeteoRequestCommand = new WebServiceRequestCommand(
					"axs.ws.ips.IpsEventManagerClient", "addOrUpdateEvent", params);		

			return ServiceManager.instance().beanCommand(webServiceMeteoRequestCommand);
		}
		else{
			String msg = "TargetEndpoint non configurato.";
			AxsDialogs.errorDialog(GuiManager.getFrame(),msg);
			GuiLogger.error(WsToipRequestManager.class, msg);
			// If allRight runs on this null, its first check only logs, because the dialog was
			// already shown here.
			return null;
		}
	} 

	// controlla il result code per capire se ha successo o meno.
	@Override
	protected void allRight(){

		Object result = getValue();
		if (result == null || !(result instanceof CommandResult)) {	
			String msg = "Si è verificato un errore durante la richiesta di aggiunta o aggiornamento" +
					" per il meeting " + meeting;										
			GuiLogger.error(WsToipRequestManager.class, msg);			
			return;
		}

		CommandResult commandResult = (CommandResult) result;
		if (commandResult.hasError()) {
			AxsDialogs.unknownError(commandResult.getException());
			String msg = "Si è verificato un errore durante l'aggiunta o l'aggiornamento dell'evento con i seguenti parametri: " + 								
					" targetEndpoint=" + targetEndpoint +
					" idEvent=" + idEvent +
					" eventName=" + eventName +
					" location=" +  eventLocation +
					" startEvent=" + beginEvent +
					" endEvent=" + endEvent;

			GuiLogger.error(WsToipRequestManager.class, msg);
			GuiLogger.printEx(commandResult.getException());
		} else {

			// A null map skips both branches below, so a successful command with no result shows
			// nothing to the user.
			HashMap<String, String> map = (HashMap<String, String>)commandResult.getResult();


			// check error
			if(map!=null && map.get("error")!=null){
				String msg = "Si è verificato un errore durante l'aggiunta o l'aggiornamento dell'evento con i seguenti parametri: " + 								
						" targetEndpoint=" + targetEndpoint +
						" idEvent=" + idEvent +
						" eventName=" + eventName +
						" location=" +  eventLocation +
						" startEvent=" + beginEvent +
						" endEvent=" + endEvent;
				// The service's error text is appended after a blank line so it stands apart from
				// the request parameters.
				msg += "\n\n" + (String)map.get("error");
				GuiLogger.error(WsToipRequestManager.class, msg);	
				AxsDialogs.errorDialog(msg);		
				return;
			}

			// show result			
			if (map != null) { 
				String msg = "Richiesta di aggiunta o aggiornamento evento effettuata con i seguenti parametri: " + 								
						" targetEndpoint=" + targetEndpoint +
						" idEvent=" + idEvent +
						" eventName=" + eventName +
						" location=" +  eventLocation +
						" startEvent=" + beginEvent +
						" endEvent=" + endEvent;								    

				try {

					// loggo il result
					GuiLogger.info(WsToipRequestManager.class, msg + " \n" + commandResult.getResult());						

					// A missing status becomes the text "null", and every status is trimmed. So "
					// 0 " counts as success, while a missing status or "3" gives a failure dialog
					// quoting the service's message.
					String status = map.get("status")==null ? "null" : (String)map.get("status");
					status = status.trim();
					if(status.equalsIgnoreCase("0") )
						AxsDialogs.infoDialog("Richiesta eseguita con successo.");
					else{						
						msg = "Richiesta fallita (status=" + status + ", message=" + map.get("message") + ")";
						AxsDialogs.errorDialog(msg);
						GuiLogger.error(WsToipRequestManager.class, msg);	
					}

				} catch (Exception e) {
					AxsDialogs.errorDialog(ResourceManager.getString(
							"Dialog.error.commandFailed" + e));
				}
			}			
		}			
	}

	@Override
	protected void exceptionOccurred(Throwable t) {
		String msg = t.getMessage();
		AxsDialogs.errorDialog(ResourceManager.getString(
				"Dialog.error.commandFailed", new Object[]{StringUtils.isEmptyString(msg) ? t
						.toString() : msg}), t);
	}
}
