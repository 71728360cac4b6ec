package axs.gui.thread;

import axs.gui.thread.job.IdleJob;
import axs.gui.thread.job.WorkerJob;
import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;

import javax.swing.SwingUtilities;

/**
 * Estende la classe {@link SwingWorker} per rendere un task swing interrompibile.
 * Vengono introdotte nuove opzioni per l'estensione, qualificando il controllo
 * di criteri di interruzione del task. Viene aggiunto il metodo {@link #cancel()}
 * per un comportamento custom nel caso di annullamento dell'esecuzione, in questo
 * caso non vengono esaminati i risultati del task costruito.<br>
 * Se nonostante l'interruzione volontaria del task ci sono parti che devono
 * necessariamente essere eseguite, si possono sovrascrivere i metodi
 * di questo oggetto:
 * <p>
 * <ul>
 * <li>{@link #exceptionOccurred(Throwable)}</li>
 * <li>{@link #interrupted()}</li>
 * <li>{@link #doSetup()}</li>
 * <li>{@link #doTeardown()}</li>
 * </ul>
 * </p>
 * 
 */
public class InterruptibleWorker extends SwingWorker {

	/** indica se il task in esecuzione e' stato volontariamente interrotto */
	private volatile boolean canceled=false;

	/** indica se il task in esecuzione e' stato interrotto (esternamente) */
	private volatile boolean interrupted=false;
	
	/** flag to indicate whether the work has been started */
	private volatile boolean workStarted=false;
	
	/** flag to indicate whether the work method has finished */
	protected volatile boolean workStopped=false;

	/** indica se il task in esecuzione ha prodotto un eccezione */
	private volatile Throwable throwable=null;
	
	private final WorkerJob delegate;

	// ********************************************************* //
	// ***************************** Public Constructors ******* //
	// ********************************************************* //

	/**
	 * Costruisce un InterruptibleWorker
	 */
	public InterruptibleWorker(){
		this(null);
	}
	
	public InterruptibleWorker(WorkerJob delegate){
		if(delegate != null)
			this.delegate = delegate;
		else
			this.delegate = new IdleJob();
	}

	// ********************************************************* //
	// *************** Overridden methods from Worker ********** //
	// ********************************************************* //

	/**
	 * Utilizza l'Event Queue per la costruzione della GUI demandata
	 * al delegate. Non dovrebbe essere overridato in quanto la GUI
	 * deve essere sempre prodotta da un oggetto delegato.
	 */
	public void start() {
		if(SwingUtilities.isEventDispatchThread()){
			// alla costruzione delegata demando anche un metodo per il tearDown
			delegate.doSwingSetup(this);
			// la costruzione della finestra termina prima che il task venga lanciato
			super.start();
		}
		else {
			// rilancia start() sullo Swing Event Queue
			SwingUtilities.invokeLater(new InterruptibleWorkerClosure(this));
		}
	}

	/**
	 * Esegue un setup utilizzabile dall'utente, aggiunge il finale 
	 * utilizzabile dall'utente invocando il metodo doTeardown() prima di 
	 * restituire il controllo a chi ha invocato construct().
	 * Il costrutto finally assicura che la procedura di tearDown venga sempre
	 * eseguita, anche in caso di eccezione non gestita.<br>
	 * Richiama il metodo doWork() utilizzabile dall'utente e cattura
	 * l'eccezione interna al worker (in caso si verifichi).<br>
	 * Passa il risultato del task al metodo finished()
	 */
	public final Object construct() {
		Object obj=null;
		doSetup();
		try {
			// starting watch
			workStarted = true;
			obj = doWork();
		}
		catch(Throwable ex){
			setExceptionOccurred(ex);
		}
		finally {
			if(!isWorkStopped()){
				// call to doTeardown
				workStopped = true;
				doTeardown();
			}
		}
		return obj;
	}
	
	/**
	 * Delegates the client to do its setup on the worker thread,
	 * just before <tt>doWork()</tt> is invoked.
	 * The GUI necessary for the job is provided on the Swing Event Queue
	 * by {@link WorkerJob#doSwingSetup(InterruptibleWorker)}.
	 * 
	 * @see WorkerJob#doSetup(InterruptibleWorker)
	 */
	protected void doSetup(){
		delegate.doSetup(this);
	}
	
	/**
	 * Delegates the client to do its job on the worker thread.
	 * The heavyweight job should be dispatched to this method,
	 * correctly overridden.<br>
	 * This method is automatically launched by <tt>construct()</tt>,
	 * and the result returned is given by <tt>get()</tt>,
	 * to be retrieved in <tt>finished()</tt> as usual.
	 * 
	 * @see WorkerJob#doWork(InterruptibleWorker)
	 */
	protected Object doWork() throws Throwable {
		return delegate.doWork(this);
	}
	
	/**
	 * Delegates the client to do its job on the worker thread.
	 * The job to be done has concluded and before returning the result
	 * the background thread can clean up some resources it acquired.<br>
	 * This method is automatically launched by <tt>construct()</tt> as usual.
	 *  
	 * @see WorkerJob#doTeardown(InterruptibleWorker)
	 */
	protected void doTeardown(){
		delegate.doTeardown(this);
	}
	
	/**
	 * Sent after the construct method is finished and if there are no
	 * exceptions occurred, no cancellation by user and no interruptions.
	 */
	protected void allRight(){
		delegate.allRight( this);
	}
	
	/**
	 * Sent after the construct method is finished and the Interruptible
	 * has been canceled.
	 */
	protected void canceled(){
		delegate.canceled(this);
	}

	/**
	 * @param throwable eccezione accaduta
	 * Sent after the construct method is finished and if an exception
	 * has occurred.
	 */
	protected void exceptionOccurred(Throwable throwable){
		delegate.exceptionOccurred(this, throwable);
	}
	
	/**
	 * Sent after the construct method is finished and the Interruptible
	 * has been interrupted.
	 */
	protected void interrupted(){
		delegate.interrupted(this);
	}
	
	/**
	 * Invocato dallo Swing Event Dispatcher Thread dopo che
	 * <tt>construct()</tt> ha restituito il controllo.
	 * Passa il risultato del task (la get) al suo delegate
	 * per alcune operazioni da eseguire sullo Swing Event
	 * Dispatcher Thread dopo la terminazione del task.<br>
	 * Il controllo passa quindi ad uno dei quattro metodi
	 * possibili.
	 */
	public final void finished() {
		// alla terminazione lo delego al suo delegato, 
		// passandogli il risultato
		delegate.doSwingTeardown(this);	
		// ora utilizzo on my own i metodi
		if(isAllRight())
			allRight();
		else if(isCanceled())
			canceled();
		else if(isInterrupted())
			interrupted();
		else if(isExceptionOccurred())
			exceptionOccurred(throwable);
	}

	// ********************************************************* //
	// ******************** Getters ************************** //
	// ********************************************************* //
	
	/**
	 * Verifica che nel thread di esecuzione: <br>
	 * &nbsp;&bull;  non siano state catturate eccezioni di alcun tipo, <br>
	 * &nbsp;&bull;  non sia stato invocato il metodo cancel, <br>
	 * &nbsp;&bull;  che l&rsquo;attesa non sia stata interrotta dal chiamante <br>
	 * 
	 * @return <tt>true</tt> se l&rsquo;esecuzione &grave; stata CORRETTA 
	 */
	public final boolean isAllRight(){
		return !isCanceled() && !isInterrupted() && !isExceptionOccurred();
	}

	/**
	 * Verifica che il task nel thread di esecuzione sia stato annullato
	 * attraverso il metodo cancel().
	 * 
	 * @return <tt>true</tt> se &egrave; stato annullato, altrimenti <tt>false</tt>.
	 */
	public final boolean isCanceled(){
		return canceled;
	}

	/**
	 * Verifica se il task in esecuzione ha prodotto un eccezione.
	 * Se <tt>getExceptionOccurred()</tt> restituisce un valore significativo.
	 * 
	 * @return <tt>true</tt> se e&rsquo; stato catturato un eccezione di qualsiasi
	 * tipo, altrimenti <tt>false</tt>.
	 */
	public final boolean isExceptionOccurred(){
		return throwable!=null;
	}

	/**
	 * Verifica che il task nel thread di esecuzione sia stato interrotto 
	 * attraverso il metodo interrupt().
	 * 
	 * @return <tt>true</tt> se &egrave; stato interrotto, altrimenti <tt>false</tt>.
	 */
	public final boolean isInterrupted(){
		return interrupted;
	}
	
	/*
	 * returns workStarted flag
	 */ 
	public final boolean isWorkStarted(){
		return workStarted;
	}
	
	/*
	 * returns workStopped flag
	 */ 
	public final boolean isWorkStopped(){
		return workStopped;
	}
	
	/**
	 * Restituisce l&rsquo;eccezione catturata durante l&rsquo;esecuzione del task.
	 * Restituisce un riferimento a tale eccezione, o restituisce <tt>null</tt>.
	 * 
	 * @return Eccezione prodotta dal task, oppure <tt>null</tt>.
	 */
	public final Throwable getExceptionOccurred(){
		return throwable;
	}

	// ********************************************************* //
	// ******************** Setters ************************** //
	// ********************************************************* //
	
	/**
	 * Annulla l&rsquo;esecuzione del thread invocato, modificando una
	 * variabile di stato del thread in esecuzione.
	 * <i>L&rsquo;annullamento dell&rsquo;esecuzione comporta la non considerazione
	 * del valore di ritorno del doWork().</i>
	 */
	public void cancel(){
		canceled = true;
		GuiLogger.debug(InterruptibleWorker.class, "Worker canceled");
	}

	/**
	 * Interrompe l&rsquo;esecuzione del thread invocato, invocando il metodo
	 * interrupt del thread in esecuzione. Lo stato di run del thread puo&rsquo;
	 * essere verificato attraverso il metodo {@link #isWorkStopped()}
	 */ 
	public void interrupt(){
		super.interrupt();
		interrupted = true;
		GuiLogger.debug(InterruptibleWorker.class, "Worker interrupted");
	}
	
	/**
	 * Setta l&rsquo;eccezione che si e&rsquo; verificata durante l&rsquo;esecuzione
	 * del task; un riferimento a <tt>null</tt> viene ignorato.
	 * 
	 * @param throwable eccezione accaduta
	 */
	public void setExceptionOccurred(Throwable throwable){
		if(throwable!=null){
			this.throwable = throwable;
			GuiLogger.error(InterruptibleWorker.class, "Worker raised an exception");
			GuiLogger.printEx(throwable);
		}
	}
}
