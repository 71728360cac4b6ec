/*
 * Runs the card-creation loop of a StdMultipleCardCloner.CardCreatorTask in a SwingWorker, and
 * reaches the task's state only through its _access$ accessors. Each pass first checks _access$600
 * and returns early when it is set. It then records the 1-based index through _access$302 and
 * calls _access$1000. _access$502 is set true only when the loop runs to its end without being
 * stopped.
 */
package axs.gui.components.dialogs;

import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;

class StdMultipleCardClonerCardCreatorTaskClosure extends SwingWorker {
    
    final StdMultipleCardCloner.CardCreatorTask task;
    
    StdMultipleCardClonerCardCreatorTaskClosure(StdMultipleCardCloner.CardCreatorTask task) {
        super();
        this.task = task;
    }
    
    @Override
    public Object construct() {
        GuiLogger.info(StdMultipleCardCloner.class, "create "+StdMultipleCardCloner.CardCreatorTask._access$200(task)+" cards");
        for (int i=0; i<StdMultipleCardCloner.CardCreatorTask._access$200(task); i++) {
            // interrotto dall'utente
            if (StdMultipleCardCloner.CardCreatorTask._access$600(task))
                return null;
            StdMultipleCardCloner.CardCreatorTask._access$302(task, i+1);
            StdMultipleCardCloner.CardCreatorTask._access$1000(task, i,
                    StdMultipleCardCloner.CardCreatorTask._access$800(task),
                    StdMultipleCardCloner.CardCreatorTask._access$900(task));
        }
        StdMultipleCardCloner.CardCreatorTask._access$502(task, true);
        return null;
    }
}
