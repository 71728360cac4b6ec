/*
 * Requests network and VoIP credentials for one participant from the remote event service and,
 * when the answer is accepted, hands them to a report. The constructor keeps the participant
 * descriptor and ids and loads the meeting settings. doWork resets the shared
 * WsToipRequestManager.resultMap and reads the participant bean, plus the meeting bean if an event
 * id is given. It then sends guest and event arrays through ServiceManager. allRight depends on
 * doWork having run: it writes into the map doWork created, quotes fields doWork filled, and
 * passes that map to ToipReportRetriever. exceptionOccurred reports thrown failures in an error
 * dialog.
 */
package axs.gui.managers;

import axs.client.CommandResult;
import axs.client.WebServiceRequestCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.report.ToipReportRetriever;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.MeetingSettings;
import axs.util.StringUtils;
import axs.wsm.beans.ExtMeetingBean;
import axs.wsm.beans.ParticipantBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class WsToipClientWorker extends AxsWorker {
	SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Identifies the participant bean that doWork reads; only its id and type are used.
	 */
	BaseDescriptor desc;		
	
	String idEvent;
	String idGuest;		
	String surname;
	String name;
	String password;
	String eventName = "";					
	String eventLocation;
	String beginEvent;
	String endEvent;
	String email;
	String mobilePhone;		
	String targetEndpoint;

	MeetingSettings settings;

	public WsToipClientWorker(BaseDescriptor desc, String idGuest, String idEvent) {
		this.desc = desc;
		this.idEvent = idEvent;		
		this.idGuest = idGuest;
		this.setTitle(this.getTitle() + " credenziali");
		settings = new MeetingSettings();
		ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME,
				settings);		
	}

	@Override
	protected Object doWork() throws Throwable {

		// A fresh map for each request keeps entries from an earlier participant out of the next
		// report.
		WsToipRequestManager.resultMap = new HashMap<>();
		targetEndpoint = settings.getToipWsTargetEndpoint();

		if(targetEndpoint!=null && targetEndpoint.trim().length()!=0){

			Integer timeout = new Integer(settings.getToipWsTimeout());
			
			// read bean and fill data 
			ParticipantBean bean = (ParticipantBean)ServiceManager.instance().readBean(desc.getId(), desc.getType());
			// With no event id, the id becomes "" and the name stays "", while start, end and
			// place stay null in the event array.
			ExtMeetingBean meeting = null;

			// id evento 			
			if( idEvent == null)
				idEvent = "";
			else{
				// A non-numeric idEvent throws NumberFormatException out of doWork before any
				// request is sent.
				int id = new Integer(idEvent);			
				
				// The meeting is read by this numeric id and a fixed type code, the same way the
				// participant bean is read by descriptor id and type.
				meeting = (ExtMeetingBean)ServiceManager.instance().readBean(
					id, (short) 134);
				
				eventName = meeting.getName();
				beginEvent = df.format(new Date(meeting.getTsStartDate())); //date a stringa
				endEvent = df.format(new Date(meeting.getTsEndDate())); //date a stringa
				eventLocation = meeting.getPlace();
			}
			// Null participant fields become "", so idGuest is the only element of the guest array
			// that can be null.
			surname = bean.getLastname()==null ? "" : bean.getLastname();
			name = bean.getFirstname()==null ? "" : bean.getFirstname();
			email = bean.getEmail()==null ? "" : bean.getEmail();
			mobilePhone =  bean.getMobileTelephone()==null ? "" : bean.getMobileTelephone(); 
			
			String [] guest = new String[5];
			guest[0]=idGuest;
			guest[1]=surname;
			guest[2]=name;
			guest[3]=email;
			guest[4]=mobilePhone;
			
			String [] evento = new String[5];
			evento[0]=idEvent;
			evento[1]=eventName;
			evento[2]=beginEvent;
			evento[3]=endEvent;
			evento[4]=eventLocation;
			
			// Positional parameters: endpoint, timeout, the guest array, then the event array.
			ArrayList<Object> params = new ArrayList<Object>();
			params.add(targetEndpoint);
			params.add(timeout);
			params.add(guest);
			params.add(evento);

			WebServiceRequestCommand webServiceMeteoRequestCommand = new WebServiceRequestCommand(
					"axs.ws.ips.IpsEventManagerClient", "addGuest", params);		

			return ServiceManager.instance().beanCommand(webServiceMeteoRequestCommand);
		}
		else{
			String msg = "TargetEndpoint non configurato.";
			AxsDialogs.errorDialog(GuiManager.getFrame(),msg);
			GuiLogger.error(WsToipRequestManager.class, msg);
			return null;
		}
	} 

	// controlla il result code per capire se ha successo o meno.
	@Override
	protected void allRight(){

		Object result = getValue();
		if (result == null || !(result instanceof CommandResult)) {	
			String msg = "Si è verificato un errore durante la richiesta delle credenziali" +
					" per " + desc;										
			GuiLogger.error(WsToipRequestManager.class, msg);			
			return;
		}

		CommandResult commandResult = (CommandResult) result;
		if (commandResult.hasError()) {
			AxsDialogs.unknownError(commandResult.getException());
			String msg = "Si è verificato un errore durante la richiesta delle credenziali con i seguenti parametri: " + 								
					" targetEndpoint=" + targetEndpoint +
					" idEvent=" + idEvent +
					" idGuest=" + idGuest + 
					" surname=" + surname  + 
					" name=" + name + 
					" email=" + email + 
					" mobilePhone=" + mobilePhone;
			GuiLogger.error(WsToipRequestManager.class, msg);
			GuiLogger.printEx(commandResult.getException());
		} else {

			HashMap<String, String> map = (HashMap<String, String>)commandResult.getResult();


			// check error
			if(map!=null && map.get("error")!=null){
				String msg = "Si è verificato un errore durante la richiesta delle credenziali con i seguenti parametri: " + 								
						" targetEndpoint=" + targetEndpoint +
						" idEvent=" + idEvent +
						" idGuest=" + idGuest + 
						" surname=" + surname  + 
						" name=" + name + 
						" email=" + email + 
						" mobilePhone=" + mobilePhone;
				// The service's error text is appended after a blank line. Nothing is added to
				// resultMap on this path, so no report starts.
				msg += "\n\n" + (String)map.get("error");
				GuiLogger.error(WsToipRequestManager.class, msg);	
				AxsDialogs.errorDialog(msg);		
				return;
			}

			// show result			
			if (map != null) { 
				String msg = "Richiesta credenziali effettuata con i seguenti parametri: " + 								
						" targetEndpoint=" + targetEndpoint +
						", idEvent=" + idEvent +
						", idGuest=" + idGuest + 
						", surname=" + surname  + 
						", name=" + name + 
						", email=" + email + 
						", mobilePhone=" + mobilePhone + ".";								    

				// build result map
				WsToipRequestManager.resultMap.put("surname", surname);
				// Service keys are renamed for the report: idRete becomes userRete, idVoip becomes
				// userVoip and telVoip becomes telephone. A key missing from the reply is stored
				// as null.
				WsToipRequestManager.resultMap.put("name", name);
				WsToipRequestManager.resultMap.put("userRete", (String)map.get("idRete"));
				WsToipRequestManager.resultMap.put("pwdRete", (String)map.get("pwdRete"));
				WsToipRequestManager.resultMap.put("userVoip", (String)map.get("idVoip"));
				WsToipRequestManager.resultMap.put("pinVoip", (String)map.get("pinVoip"));
				WsToipRequestManager.resultMap.put("eventName", eventName);
				WsToipRequestManager.resultMap.put("telephone", (String)map.get("telVoip"));


				try {

					// the raw result holds network password and VoIP PIN, so it is not logged
					GuiLogger.info(WsToipRequestManager.class, msg);						

					// A missing status becomes the text "null" and is trimmed, so it can only pass
					// when status checking is off.
					String status = map.get("status")==null ? "null" : (String)map.get("status");
					status = status.trim();
					if(settings.isToipWsCheckResultStatus()==false)
					{
						GuiLogger.debug(WsToipRequestManager.class, "Result status will be not checked. Report will be started in any case.");
					}

					    
					// With status checking off, the report starts whatever the status is. With it
					// on, only "0", "1", "2" or "999" (case ignored, after trimming) start it; for
					// example, "3" shows a failure dialog quoting the service's message.
					if(settings.isToipWsCheckResultStatus() == false || (status.equalsIgnoreCase("0") || status.equalsIgnoreCase("1") || status.equalsIgnoreCase("2") || status.equalsIgnoreCase("999")))		
					{
						// The report is handed the map object itself. A later doWork assigns a new
						// map to the static field rather than clearing this one.
						new ToipReportRetriever(WsToipRequestManager.resultMap).start();											
					}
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
