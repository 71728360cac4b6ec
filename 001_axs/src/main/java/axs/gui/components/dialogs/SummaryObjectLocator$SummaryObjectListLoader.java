/*
 * Runs the base loader's finished step, then refreshes the SummaryObjectLocator children list
 * after every completed load.
 */
package axs.gui.components.dialogs;

class SummaryObjectListLoader extends ObjectLocator.ObjectListLoader {
    
    public SummaryObjectListLoader(short type) { super(type); }
    
    @Override
    public void finished() {
        super.finished();
        SummaryObjectLocator.this.updateChildrenList();
    }
}
