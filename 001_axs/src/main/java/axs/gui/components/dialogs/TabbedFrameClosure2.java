/*
 * Fills a TabbedFrame with one read-only, word-wrapped, monospaced text tab per file. Each tab is
 * titled with the file name and shows the text that TabbedFrame._access$200 returns for
 * getBaseDir() plus that name. Files are handled in sorted order, and a wait cursor is shown on
 * the _access$100 component while they load. The finally block restores the default cursor in
 * every case, including after an interruption or any other error.
 */
package axs.gui.components.dialogs;

import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;

import java.awt.Font;
import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Carica ogni file in una scheda di testo in sola lettura.
 */
class TabbedFrameClosure2 extends SwingWorker {
    private final String[] files;
    private final TabbedFrame frame;
    
    TabbedFrameClosure2(TabbedFrame frame, String[] files) {
        super();
        this.frame = frame;
        this.files = files;
    }
    
    @Override
    public Object construct() {
        // Sorts the caller's array in place, so the tabs appear in alphabetical order.
        Arrays.sort(files);
        // A single popup menu instance serves as the mouse listener of every text area.
        CopyCutPasteMenu copyCutPasteMenu = new CopyCutPasteMenu(true, false, false, true);
        try {
            TabbedFrame._access$100(frame).setCursor(GuiConstants.WAIT_CURSOR);
            for (int j=0; j<files.length; j++) {
                String file = files[j];
                JTextArea credits = new JTextArea();
                credits.setEditable(false);
                credits.setLineWrap(true);
                credits.setWrapStyleWord(true);
                credits.setFont(new Font("Monospaced", Font.PLAIN, 12));
                credits.setText(TabbedFrame._access$200(frame, frame.getBaseDir()+file));
                // Puts the caret at the start so the tab shows the beginning of the text.
                credits.setCaretPosition(0);
                credits.addMouseListener(copyCutPasteMenu);
                TabbedFrame._access$300(frame).addTab(file, null, new JScrollPane(credits));
                // Pauses 100 ms between tabs; an interrupt here ends loading quietly and keeps the
                // tabs already added.
                Thread.sleep(100L);
            }
        } catch (InterruptedException e) {
            
        } catch (Throwable e) {
            GuiLogger.printEx(e);
        } finally {
            TabbedFrame._access$100(frame).setCursor(GuiConstants.DEFAULT_CURSOR);
        }
        
        return null;
    }
}
