package axs.gui.thread;

/**
 * Task che esegue {@link #doWork()} per ogni passo da {@link #getMin()}
 * a {@link #getMax()}, annullabile tra un passo e l'altro.
 */
public abstract class GuiTask {

	volatile boolean canceled = false;

	volatile boolean done = false;

	volatile int current;

	public abstract int getMin();

	public abstract int getMax();

	public abstract int getStep();

	public abstract void doWork();

	public void go(){
		canceled = false;
		done = false;
		current = getMin();
		new GuiTaskClosure(this).start();
	}
}
