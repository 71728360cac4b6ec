/*
 * Action that calls the remote METHOD on the device described by the editor's ExtCoreBean, asking
 * for as many samples as the spinner holds. It then replaces the chart dataset's contents with one
 * new series built from the reply. If the call fails, the error is logged and reported and the
 * chart is left as it was. A reply of another type, or one with no usable samples, still clears
 * the chart to a single empty series.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Date;

import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimePeriodValues;
import org.jfree.data.time.TimePeriodValuesCollection;

/**
 * Reads the last memory samples of the device (as many as the spinner tells) and draws them:
 * each sample is a pair of time (ms) and memory.
 */
final class XRayEditorClosure implements ActionListener {
    static final String METHOD = "getXRay";

    private final XRayEditor editor;
    private final AxsSpinner spinner;

    XRayEditorClosure(XRayEditor editor, AxsSpinner spinner) {
        this.editor = editor;
        this.spinner = spinner;
    }

    public void actionPerformed(ActionEvent e) {
        ExtCoreBean bean = XRayEditor.access$000(editor);
        // Without a bean, nothing is called.
        if (bean == null) {
            return;
        }
        int samples = ((Number) spinner.getValue()).intValue();
        Object result;
        try {
            result = ServiceManager.instance().executeRemoteMethod(bean.getId(), bean.getType(), METHOD,
                new Serializable[] { Integer.valueOf(samples) });
        } catch (Exception ex) {
            GuiLogger.printEx(ex);
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { ex.toString() }));
            return;
        }
        TimePeriodValuesCollection dataset = (TimePeriodValuesCollection) XRayEditor.access$100(editor);
        // The old series are removed one at a time from index 0, so only the new series remains.
        while (dataset.getSeriesCount() > 0) {
            dataset.removeSeries(0);
        }
        TimePeriodValues series = new TimePeriodValues(ResourceManager.getString("memory"));
        if (result instanceof long[][]) {
            for (long[] sample : (long[][]) result) {
                // Samples with fewer than two entries are skipped; for example, {5000, 512}
                // becomes a point 5000 ms after the epoch with value 512.
                if (sample.length >= 2) {
                    series.add(new Millisecond(new Date(sample[0])), sample[1]);
                }
            }
        }
        dataset.addSeries(series);
        // The chart is told to redraw only after the new series is in place.
        XRayEditor.access$200(editor).fireChartChanged();
    }
}
