/*
 * Shows a memory-over-date line chart that a refresh button fills, with a spinner that picks how
 * many samples to request. build() creates an empty TimePeriodValuesCollection, puts it into an
 * XYPlot with a date axis and an integer memory axis, and gives the spinner and the editor to an
 * XRayEditorClosure that listens on the button. The static access methods hand the bean, dataset
 * and chart to other code in the package. setValue, getValue and setEnabled do nothing, so the
 * editor holds no property value. destroy() detaches the button listener that build() attached, so
 * build() must run first.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.LocaleUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.text.DateFormat;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.TimePeriodValuesCollection;
import org.jfree.data.xy.XYDataset;

public class XRayEditor extends PropertyEditor {
    private JPanel panel;
    private XYDataset dataset;
    private JFreeChart chart;
    /**
     * The spinner accepts 10 to 100000 samples and starts at 20000.
     */
    private static final int MIN_SAMPLES_VALUE = 10;
    private static final int MAX_SAMPLES_VALUE = 100000;
    private static final int DEFAULT_SAMPLES_VALUE = 20000;
    private JButton button;
    private ActionListener buttonListener;

    public void build() {
        super.build();

        dataset = new TimePeriodValuesCollection();

        // Lines on, shapes off: the points are joined by a line with no markers.
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);

        DateAxis dateAxis = new DateAxis(ResourceManager.getString("date"));
        dateAxis.setVerticalTickLabels(true);
        dateAxis.setDateFormatOverride(LocaleUtils.getInstance(DateFormat.SHORT));

        ValueAxis valueAxis = new NumberAxis(ResourceManager.getString("memory"));
        // Integer tick units keep the memory axis from showing fractional labels.
        valueAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        XYPlot plot = new XYPlot(dataset, dateAxis, valueAxis, renderer);

        // No title and no legend, since the last argument is false.
        chart = new JFreeChart(null, null, plot, false);

        ChartPanel chartPanel = new ChartPanel(chart);
        // Mouse-drag zoom is on, and the zoom rectangle is drawn as an outline, not filled.
        chartPanel.setMouseZoomable(true, false);
        chartPanel.setSize(600, 400);

        AxsSpinner spinner = new AxsSpinner(MIN_SAMPLES_VALUE, MAX_SAMPLES_VALUE);
        spinner.setValue(new Integer(DEFAULT_SAMPLES_VALUE));

        button = new AxsButton(ResourceManager.getString("refresh"));
        button.setPreferredSize(new Dimension(60, 20));

        // action to refresh the chart
        buttonListener = new XRayEditorClosure(this, spinner);
        button.addActionListener(buttonListener);

        JPanel controlPanel = new JPanel(new FlowLayout());
        controlPanel.add(new JLabel(ResourceManager.getString("FM.xRay.number")));
        controlPanel.add(spinner);
        controlPanel.add(button);

        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        panel.add(chartPanel);
        panel.add(controlPanel);
    }

    public JComponent getComponentEditor() {
        return panel;
    }

    public void destroy() {
        // Uses the button and listener set in build(), so destroy must follow build.
        this.button.removeActionListener(this.buttonListener);

        super.destroy();
    }

    public void setValue(Object value) {
    }

    /**
     * Returns null, so the editor never writes a value back to the bean.
     */
    public Object getValue() {
        return null;
    }

    public void setEnabled(boolean enable) {
        // do nothing
    }

    /**
     * Gives package code, such as the button listener, the edited bean without a public getter.
     */
    static ExtCoreBean access$000(XRayEditor editor) {
        return editor.getBean();
    }

    /**
     * Exposes the chart's dataset so that a refresh can add values that the plot draws.
     */
    static XYDataset access$100(XRayEditor editor) {
        return editor.dataset;
    }

    static JFreeChart access$200(XRayEditor editor) {
        return editor.chart;
    }
}
