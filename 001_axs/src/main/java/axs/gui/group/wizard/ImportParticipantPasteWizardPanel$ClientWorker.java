/*
 * Background worker that pastes clipboard text into the import table. On Ctrl+V or Shift+Insert it
 * splits the text into lines and tab-separated cells, and appends each line as a 19-column row to
 * model. After each row it re-wraps swaTable in a new scroll pane. It works on the enclosing
 * panel's model, swaTable and scrollTable.
 */
package axs.gui.group.wizard;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.thread.AxsWorker;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.awt.event.KeyEvent;
import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JTable;

class ClientWorker extends AxsWorker{
    KeyEvent e;
        
        
    public ClientWorker(KeyEvent e) {
        super();
        this.e = e;
    }

        protected Object doWork() throws Throwable{
                // The clipboard is read before the key check, so it is read for every key event.
                String strTmp = getClipboardContents();
                // && binds tighter than ||, so this tests (Ctrl and V) or (Shift and Insert).
                if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_V || e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_INSERT) {

                Splitter splitter = Splitter.on('\t');
                String[] lines = strTmp.split("\n");
                try{
                        for(int i=0; i<lines.length; i++) {
                                // Each line needs exactly 19 tab-separated cells. Fewer cells fail
                                // the count check below, and a 20th cell overflows this array,
                                // which the outer catch turns into the same error dialog.
                                String[] cells = new String[19];
                                Iterable<String> split = splitter.split(lines[i]);
                                Iterator<String> iterator = Lists.newArrayList(split).iterator();
                                int j=0;
                                while(iterator.hasNext()){
                                        cells[j] = iterator.next();
                                        j++;
                                }
                                if(j!=19){
                                        AxsDialogs.errorDialog(ResourceManager.getString("importParticipant.wizard.pasteError"));
                                        // The first bad line stops the paste; rows added before it
                                        // stay in the model.
                                        break;
                                }
                                try{
                                        model.addRow(new Object[]{cells[0],cells[1],cells[2],cells[3],cells[4],cells[5],cells[6],cells[7],cells[8],cells[9],cells[10],cells[11],cells[12],
                                                cells[13],cells[14],cells[15],cells[16],cells[17],cells[18]});
                                        swaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                                        scrollTable.setAutoscrolls(true);
                                        scrollTable = new JScrollPane(swaTable);
                                        setViewportView(scrollTable);
                             }catch(Exception ex){
                                        AxsDialogs.errorDialog(ResourceManager.getString("importParticipant.wizard.pasteError"));
                                        break;
                             }
                        }
                }catch (Exception ex){
                                        AxsDialogs.errorDialog(ResourceManager.getString("importParticipant.wizard.pasteError"));
                }
        }
        // The result carries no data, and allRight does nothing with it.
        return new Object();
        }

        protected void allRight(){
        }
}
