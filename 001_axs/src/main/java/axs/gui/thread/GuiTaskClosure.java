package axs.gui.thread;

import axs.gui.util.SwingWorker;

class GuiTaskClosure extends SwingWorker {
	
	final GuiTask task;
	
	GuiTaskClosure(GuiTask task){
		this.task = task;
	}
	
	public Object construct() {
		// Runs a GuiTask's work from min to max, stopping early if it is cancelled.
		for(int i=task.getMin(); i<task.getMax(); i+=task.getStep()){
			if(task.canceled)
				return new Integer(task.current);
			task.doWork();
			// With min 0 and step 10, current becomes 10 after the first doWork.
			task.current = i + task.getStep();
		}
		task.done = true;
		return new Integer(task.getMax());
	}
}
