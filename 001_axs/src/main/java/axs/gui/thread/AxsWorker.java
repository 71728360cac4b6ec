package axs.gui.thread;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * InterruptibleWorker che visualizza una finestra modale durante l'esecuzione.
 * La durata dell'esecuzione puo' essere controllata dallo stesso task o
 * dalla finestra modale, e' possibile interrompere l'esecuzione del task a
 * piacimento, demandando eventuali operazioni di tearDown all'SwingWorker.
 * 
 *
 */
public abstract class AxsWorker extends InterruptibleWorker implements ActionListener {

	private final int DEFAULT_POPUP_DELAY = 1000;
	
	/**
	 * Timer per il controllo periodico
	 */
	private Timer timer;
	
	/**
	 * Opzione per il controllo periodico
	 */
	private JOptionPane optionPane;
	
	/**
	 * Diolog per il controllo periodico
	 */
	private JDialog dialog;
	
	/**
	 * Titolo della dialog 
	 */
	private String title;
	
	/**
	 * Messaggio della dialog
	 */
	private String message;
	
	public AxsWorker(){
		title = ResourceManager.getString("waiting");
		message = ResourceManager.getString("working");
	}

	/**
	 * Costruisce il dialog con una barra di progresso indeterminata e un solo bottone
	 */
	protected JDialog build() {
		// creating and configuring progressbar
		JProgressBar pb = new JProgressBar();
		pb.setStringPainted(true);
		pb.setIndeterminate(true);
		pb.setString("");
		// creating option pane
		optionPane = new JOptionPane(
					new Object[]{ getMessage(), pb },
					JOptionPane.INFORMATION_MESSAGE,
					JOptionPane.YES_NO_OPTION,
					null, // no icon
					new Object[]{ getProgressButtonText() }
				);
		// creating dialog
		JDialog dialog = optionPane.createDialog(getParent(), getTitle());
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.setLocationRelativeTo(getParent());
		return dialog;
	}

	/**
	 * Prepara il dialog sullo Swing Event Queue e avvia il timer.
	 */
	protected final void doSetup() {
		SwingUtilities.invokeLater(new AxsWorkerClosure(this));
		timer = new Timer(getTimerDelay(), this);
		timer.start();
	}

	/**
	 * Ferma il timer e chiude il dialog
	 */
	protected final void doTeardown() {
		timer.stop();
		SwingUtilities.invokeLater(new AxsWorkerClosure2(this));
	}
	
	/**
	 * Per come &egrave; stato impostato il task non &egrave; cancellabile dall'utente
	 */
	public void cancel(){}

	/**
	 * @see InterruptibleWorker#interrupted()
	 */
	protected void interrupted(){
		AxsDialogs.infoDialog(
			ResourceManager.getString("Dialog.info.interrupted")
		);
	}

	/*
	 * @see InterruptibleWorker#canceled()
	 */
	protected final void canceled(){}

	/**
	 * @return finestra principale come padre per il dialog
	 */
	protected Component getParent() {
		return GuiManager.getFrame();
	}

	/**
	 * Mostra il dialog e ferma il timer, lasciando il
	 * task decidere se chiuderlo o meno (interrompendosi)
	 * 
	 * @param e evento catturato
	 */
	public void actionPerformed(ActionEvent e){
		if(isWorkStopped())
			return;
		dialog.show();
		timer.stop();
		// se quando il dialog controllo sono ancora in attesa, interrompo (cancello) il task
		if(!(isWorkStopped() || isExceptionOccurred()))
			cancel();
	}
	
	protected int getTimerDelay(){
		return DEFAULT_POPUP_DELAY;
	}

	/**
	 * Imposta il messaggio da visualizzare durante l'esecuzione del task
	 * @param msg messaggio da visualizzare
	 */
	protected void setMessage(String msg){
		message = msg;
	}

	/**
	 * @return messaggio da visualizzare durante l'esecuzione del task
	 */
	protected String getMessage(){
		return message;
	}

	/**
	 * Imposta il titolo da visualizzare durante l'esecuzione del task
	 * @param ttl titolo da visualizzare
	 */
	protected void setTitle(String ttl){
		title = ttl;
	}

	/**
	 * @return titolo da visualizzare durante l'esecuzione del task
	 */
	protected String getTitle(){
		return title;
	}
	
	/**
	 * @return testo da mostrare sul bottone aggiuntivo
	 */
	protected String getProgressButtonText(){
		return ResourceManager.getString("close");
	}

	/**
	 * Imposta il dialog per conto delle closure di setup e teardown.
	 */
	static JDialog access$002(AxsWorker worker, JDialog dialog){
		worker.dialog = dialog;
		return dialog;
	}

	/**
	 * Restituisce il dialog alle closure di setup e teardown.
	 */
	static JDialog access$000(AxsWorker worker){
		return worker.dialog;
	}

}
