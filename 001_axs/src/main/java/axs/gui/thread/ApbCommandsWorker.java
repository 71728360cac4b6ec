package axs.gui.thread;

import axs.client.BeanCommand;
import axs.client.CommandResult;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ExtFieldManagerBean;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Task incaricato di propagare un comando del controllo
 * anti passback a tutti i FM connessi.<br>
 * Diverse implementazioni di <b>newPropagator()</b>
 * influenzano il metodo di propagazione scelto.<br>
 * Ciascun task override di questa classe ha una
 * propria specializzazione in termini di comando
 * da inviare.
 * 
 *
 */
public abstract class ApbCommandsWorker extends AxsWorker {

	/**
	 * @return il <tt>BeanCommand</tt>,  eventuale mediatore
	 * di dati importanti tra GUI e logica interna.
	 */
	protected abstract BeanCommand getCompile();
	
	/**
	 * @return la stringa col nome del metodo remoto invocato.
	 */
	protected abstract String getMethod();
	
	/**
	 * @return gli argomenti del metodo remoto invocato.
	 */
	protected abstract Serializable[] getArgs();
	
	
	/**
	 * 1. Compila un oggetto comando, effettuando un controllo
	 * di coerenza per verificare che il comando sia compatibile
	 * con il modello.
	 * 2. Invia il comando al server
	 * 3. propaga il comando utente a tutti i FM connessi
	 */
	protected Object doWork() throws Throwable {
		try {
			// compilazione del comando
			BeanCommand bc = getCompile();
			if (bc == null) {
				propagate();
			}
			else {	
				// esecuzione del comando
				CommandResult result = ServiceManager.instance().beanCommand(bc);
				if (result.hasError()) {
					AxsDialogs.unknownError(result.getException());
					GuiLogger.printEx(result.getException());
					return Boolean.FALSE;
				}
				else{
					// Se il comando ha dato esito positivo
					//	â€¢ propaga il comando a tutti i FM del gruppo
					if (((Boolean) result.getResult()).booleanValue()){
						propagate();
					}	
				}
			}	
		}
		catch (RemoteException e) {
			AxsDialogs.errorDialog(
				ResourceManager.getString("Dialog.error.commandFailed", new Object[]{ e.toString() })
			);
			GuiLogger.error(ApbCommandsWorker.class, e.toString());
		}
		return Boolean.TRUE;		
	}
	
	/**
	 * Restituisce il propagatore da utilizzare.
	 * 
	 * @return <tt>null</tt>, per cui viene utilizzato <tt>OnePerGroup</tt>
	 */
	protected ApbCommandPropagator newPropagator() {
		return null;
	}


	/**
	 * Propagazione del comando con metodo predefinito dato
	 * dall'implementazione {@link #newPropagator()} della classe
	 * interna.
	 */
	private void propagate() throws RemoteException {
		String output = propagate(getArgs(), newPropagator(), getMethod(), getConfirmInfo());		
		// teardown
		doTeardown();
		AxsDialogs.infoDialog(output);
	}
	
	/**
	 * Propagazione di comando APB
	 * utilizzando un propagatore ad hoc.
	 * 
	 * @param args argomenti del comando
	 * @param propagator propagatore ad hoc.
	 * @param method metodo
	 * @return stringa di output
	 */
	public static String propagate(Serializable[] args, ApbCommandPropagator propagator, String method)
		throws RemoteException {
		
		//	â€¢ propaga il comando a tutti i FM del gruppo
		return propagate(args, propagator, method, null);
	}
	
	/**
	 * Propagazione di comando di interrogazione con conferma APB
	 * utilizzando un propagatore ad hoc.
	 * Le informazioni di conferma comportano la propagazione soltanto ai
	 * FM coinvolti nel comando.
	 * 
	 * @param args argomenti del comando
	 * @param propagator propagatore ad hoc.
	 * @param method metodo
	 * @param ci informazioni di conferma
	 * @return stringa di output
	 */
	public static String propagate(Serializable[] args, ApbCommandPropagator propagator, String method, ConfirmInfo ci)
		throws RemoteException {
		
		//	â€¢ propaga il comando a tutti i FM del gruppo
		ApbCommandPropagator p = propagator == null ? new ApbCommandPropagator.OnePerGroup() : propagator;
		// builds output string
		String output = ResourceManager.getString("commandsUser.forcingZone.Update") + "\n";
		Collection fms = ServiceManager.instance().readBean((short) 3, null);
		String m = method;
		for (Iterator i = fms.iterator(); i.hasNext();) {
			ExtFieldManagerBean fm = (ExtFieldManagerBean) i.next();
			// null check
			if (fm==null)
				continue;
			int apbGroup = fm.getApbGroupId();
			// al FM gia inviato il comando (perchč appartenente allo stesso gruppo Apb di un altro)
			if (apbGroup==0 || !fm.isEnabled() || !p.isPropagate(apbGroup))
				continue;	
			// procede con l'invio
			try {
				ServiceManager.instance().executeRemoteMethod(fm.getId(), fm.getType(), m, args, ci);
				// setta boolean flag del richiedente
				p.setPropagate(apbGroup);
				output = output.concat(ResourceManager.getString("commandsUser.forcingZone.sendToFmOk", new Object[]{fm.getName(), new Integer(apbGroup), m}) + "\n");
			} 
			catch(Exception ex2){
				GuiLogger.error(ApbCommandsWorker.class, ex2.toString());
				output = output.concat(ResourceManager.getString("commandsUser.forcingZone.sendToFmError", new Object[]{fm.getName(), new Integer(apbGroup), m}) + "\n");		
			}
		}
		return output;		
	}
	
	/**
	 * Pu essere opzionalmente implementata
	 * Se di ritorno sono presenti le informazioni di conferma,
	 * la propagazione del comando viene fatta solo ai FM coinvolti nel comando.
	 * 
	 * @return informazioni di conferma
	 */
	protected ConfirmInfo getConfirmInfo() {
		return null;
	}
	
	
}
