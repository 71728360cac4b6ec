/*
 * Runs a touch-screen preview of one xpoint as a Guava execution-thread service. The static entry
 * points ask the user for the display orientation (and, for the chooser, a profile and a graphic
 * configuration), store the bean and display size, and then start the service. Its run loop takes
 * Runnables from a blocking queue one at a time until the service leaves the running state.
 * updateController creates, replaces or stops the XpointPreviewController to match the current
 * bean and running state. A change listener, registered only while the service lives, reacts to
 * edits of the previewed bean.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.db.types.xpoint.XPointTypology;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.object.beans.FMCBean;
import axs.object.beans.XpointBean;
import axs.wsm.beans.ExtFMCBean;
import axs.wsm.beans.ExtXpointBean;
import axs.wsm.data.query.GraphicConfigurationFilter;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Service;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class XpointPreview extends AbstractExecutionThreadService {
    private static final String ROT_VERT = ResourceManager.getString("Dialog.info.display.rotation.vertical");
    private static final String ROT_HORIZ = ResourceManager.getString("Dialog.info.display.rotation.horizontal");

    /**
     * Work for the run loop; run() drains it on the service thread and triggerShutdown clears it.
     */
    private final BlockingQueue<Runnable> queue;
    private final Executor queueAsExecutor;
    /**
     * Holds the service thread while run() is active, so triggerShutdown can interrupt a blocking
     * take; it is null before run and after shutDown.
     */
    private final AtomicReference<Thread> runnerReference;
    /**
     * Bean and size are written on the caller's thread and read on the service thread, hence the
     * atomic references.
     */
    private final AtomicReference<XpointBean> beanReference;
    private final AtomicReference<DisplaySize> sizeReference;
    private final JFrame frame;
    private final ObjectChangeListener changeListener;
    /**
     * Set by the orientation dialogs and read by setSize, so one of the dialogs must run before
     * setSize; the static entry points keep that order on the caller's thread.
     */
    private boolean displayVertical;

    /**
     * Touched only from updateController; null while no bean is set or the service is not running.
     */
    private XpointPreviewController controller;

    public XpointPreview() {
        this.queue = new LinkedBlockingQueue<Runnable>();
        this.queueAsExecutor = new XpointPreviewClosure(this);

        this.runnerReference = new AtomicReference<Thread>();
        this.beanReference = new AtomicReference<XpointBean>();
        this.sizeReference = new AtomicReference<DisplaySize>();

        this.frame = new JFrame();
        frame.setName("axs-XpointPreviewFrame");
        frame.setTitle(ResourceManager.getString("Xpoint.touch.preview.title"));
        frame.setContentPane(new JPanel(new BorderLayout()));
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.setResizable(false);
        frame.addWindowListener(new XpointPreviewClosure2(this));

        this.changeListener = new ObjectChangeListener() {

            @Override
            public void objectChanged(ObjectChangeEvent event) {
                // Events for bean types other than 72, and events of type 2, are ignored.
                if (event.getBeanType() != 72 || event.getEventType() == 2)
                    return;

                XpointBean bean = beanReference.get();
                // Only edits to the bean currently previewed, compared by id, are passed on; a
                // null bean means nothing is previewed.
                if (bean == null || bean.getId() != event.getBeanId())
                    return;

                queueAsExecutor.execute(new XpointPreviewClosure3x1(XpointPreview.this, bean));
            }
        };
    }

    @Override
    protected void startUp() throws Exception {
        // The listener is registered when the service starts and removed in shutDown, so it fires
        // only while the preview lives.
        ServiceManager.instance().register(changeListener);
    }

    @Override
    protected void run() throws Exception {
        runnerReference.set(Thread.currentThread());

        // The first controller build uses the bean and size that were set before startAsync.
        updateController();
        while (isRunning())
            try {
                // InterruptedException is swallowed so the loop re-checks isRunning(); a take
                // broken off by triggerShutdown therefore ends the loop once the state has moved
                // past running.
                queue.take().run();

            } catch (InterruptedException e) {
                // Ignore
            }
    }

    public boolean askTypeDisplay() {
        JRadioButton jrbH;
        JRadioButton jrbV;

        ButtonGroup bgType = new ButtonGroup();

        jrbH = new JRadioButton(ROT_HORIZ);
        jrbV = new JRadioButton(ROT_VERT);
        // Vertical is the preselected choice.
        jrbV.setSelected(true);

        bgType.add(jrbH);
        bgType.add(jrbV);

        Object[] content = { ResourceManager.getString("Dialog.info.display.rotation"), jrbV, jrbH };

        int confirmed = AxsDialogs.dialogConfirmCancel(content);

        // The choice is recorded even on cancel; only the return value tells the caller whether to
        // go on.
        displayVertical = jrbV.isSelected();

        return confirmed == JOptionPane.OK_OPTION;
    }

    @Override
    protected void shutDown() throws Exception {
        ServiceManager.instance().unregister(changeListener);
        // In shutDown the service is no longer running, so updateController takes its stop branch
        // and discards the controller.
        updateController();
        runnerReference.set(null);
    }

    @Override
    protected void triggerShutdown() {
        // Pending work is dropped and the runner is interrupted so a blocked take returns; a final
        // task is then queued so that a take begun after the interrupt still returns.
        queue.clear();

        Thread runner = runnerReference.get();
        if (runner != null)
            runner.interrupt();

        queue.add(new XpointPreviewClosure4(this));
    }

    public void setXpointBean(ExtXpointBean xpoint) {
        // A null xpoint clears the bean, which makes updateController stop any controller without
        // building a new one.
        beanReference.set(xpoint != null ? (XpointBean) xpoint.getBean() : null);

        queueAsExecutor.execute(new XpointPreviewClosure5(this));
    }

    public void setSize(DisplaySize size) {
        // Vertical keeps the size as given and rejects null; horizontal stores
        // DisplaySize.rotateSettings(size). This must run before start, because updateController
        // calls size.getSettings() with no null check.
        if (displayVertical)
            sizeReference.set(Preconditions.checkNotNull(size));
        else
            sizeReference.set(DisplaySize.rotateSettings(size));

        queueAsExecutor.execute(new XpointPreviewClosure6(this));
    }

    private void updateController() {
        if (isRunning()) {
            XpointBean xp = beanReference.get();

            // An existing controller is kept only while it previews a bean equal to the current
            // one; a cleared or different bean stops it.
            if (controller != null && (xp == null || !xp.equals(controller.getXpointBean()))) {
                controller.stopAsync();
                controller = null;
            }

            if (controller == null && xp != null) {
                DisplaySize size = sizeReference.get();

                // The parent device is looked up by the bean's net device id with types 3 and 4;
                // when no valid one exists, the controller gets a null parent.
                ExtFMCBean extParent = GuiUtils.getValidBean(xp.getNetDeviceId(),
                        new short[] { 3, 4 });
                FMCBean parent = extParent != null ? (FMCBean) extParent.getBean() : null;

                controller = new XpointPreviewController(xp, parent, queueAsExecutor, PreviewHost.factory(frame, size),
                        size.getSettings());
                // Because of directExecutor, the listener runs on whichever thread moves the
                // controller to running, and its work is handed to the Swing event thread.
                controller.addListener(new Service.Listener() {

                    @Override
                    public void running() {
                        SwingUtilities.invokeLater(new XpointPreviewClosure7x1(XpointPreview.this));
                    }
                }, MoreExecutors.directExecutor());
                controller.startAsync();
            }

        } else if (controller != null) {
            // Outside the running state (starting or stopping), any controller is stopped so none
            // outlives the service.
            controller.stopAsync();
            controller = null;
        }
    }

    @Override
    protected Executor executor() {
        return new XpointPreviewClosure8(this);
    }

    public static void showXpointPreview(ExtXpointBean xp) {
        XpointPreview preview = new XpointPreview();
        // Cancelling the orientation dialog leaves the preview unstarted. The bean and size are
        // set before startAsync so that run()'s first updateController finds them.
        if (preview.askTypeDisplay()) {
            preview.setXpointBean(xp);
            preview.setSize(DisplaySize.getSupertraxSize());
            preview.startAsync();
        }
    }

    public static void showXpointPreviewChooser() {
        XpointPreview preview = new XpointPreview();

        PreviewInfo info = preview.askPreviewInfo();

        if (info != null) {
            // A fresh bean carries only the chosen graphic configuration and profile; the same
            // profile id serves as both the menu profile and the idle profile.
            ExtXpointBean bean = new ExtXpointBean();

            bean.setGraphicCfgId(info.getGraphicCfgId());
            bean.setMenuProfile(info.getProfileId());
            bean.setIdleProfileId(info.getProfileId());

            preview.setXpointBean(bean);
            preview.setSize(DisplaySize.getSupertraxSize());
            preview.startAsync();
        }
    }

    private PreviewInfo askPreviewInfo() {

        PreviewInfo previewInfo = null;
        Dimension comboSize = new Dimension(160, 25);

        String labelProf = ResourceManager.getString("Dialog.question.chooseFieldProfile");
        JComboBox<?> comboProf = buildComboProf(comboSize);
        // A missing list returns null at once; the builder has already shown the user an info
        // dialog.
        if (comboProf == null)
            return null;

        String labelGraf = ResourceManager.getString("Dialog.question.chooseGraficConfig");
        JComboBox<?> comboGraf = buildComboGraf(comboSize);
        if (comboGraf == null)
            return null;

        String labelVerticale = ResourceManager.getString("Dialog.info.display.rotation");
        JComboBox<?> comboVerticale = buildComboVert(comboSize);

        int choise = AxsDialogs.dialogConfirmCancel(new Object[] { labelProf, comboProf, labelGraf,
                comboGraf, labelVerticale, comboVerticale });
        // 0 is the value of JOptionPane.OK_OPTION, the same check that askTypeDisplay makes by
        // name.
        boolean ok = choise == 0;

        // Orientation is read by comparing the combo text with the vertical label, and it is set
        // even when the dialog is cancelled.
        displayVertical = ((String) comboVerticale.getSelectedItem()).equalsIgnoreCase(ROT_VERT);

        if (ok)
            previewInfo = new PreviewInfo(this, comboProf, comboGraf);

        return previewInfo;
    }

    private JComboBox<?> buildComboVert(Dimension comboSize) {
        String[] options = new String[] { ROT_VERT, ROT_HORIZ };

        JComboBox<?> combo = new JComboBox<Object>(options);
        combo.setPreferredSize(comboSize);

        return combo;
    }

    private JComboBox<?> buildComboGraf(Dimension comboSize) {
        Collection<?> graficConfigurationList = null;

        GraphicConfigurationFilter filter = new GraphicConfigurationFilter();

        // Only touch graphic configurations of descriptor type 129 are listed; a remote failure is
        // logged and then handled like an empty result.
        filter.setTypology(XPointTypology.TOUCH);
        try {
            graficConfigurationList = ServiceManager.instance().readDescriptor(
                    (short) 129, filter);
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }

        if (graficConfigurationList == null || graficConfigurationList.size() == 0) {
            AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noFieldGraphic"));
            return null;
        }

        // create a combo with the touch graphic configurations
        JComboBox<?> combo = new JComboBox<Object>(GuiUtils
                .toArray(graficConfigurationList));
        combo.setPreferredSize(comboSize);
        combo.setRenderer(new DescriptorComboRenderer());

        return combo;
    }

    private JComboBox<?> buildComboProf(Dimension comboSize) {

        Collection<?> fieldProfileList = null;

        try {
            // Field profiles come from descriptor type 63 with no filter; a failure or an empty
            // result ends the same way as for graphic configurations.
            fieldProfileList = ServiceManager.instance().readDescriptor(
                    (short) 63);
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }

        if (fieldProfileList == null || fieldProfileList.size() == 0) {
            AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noFieldProfile"));
            return null;
        }

        // create a combo with FieldProfileBean
        JComboBox<?> combo = new JComboBox<Object>(GuiUtils.toArray(fieldProfileList));
        combo.setPreferredSize(comboSize);
        combo.setRenderer(new DescriptorComboRenderer());

        return combo;
    }

    /**
     * These static accessors give package code access to the private queue, frame and
     * updateController.
     */
    static BlockingQueue access$000(XpointPreview preview) {
        return preview.queue;
    }

    static JFrame access$100(XpointPreview preview) {
        return preview.frame;
    }

    static void access$300(XpointPreview preview) {
        preview.updateController();
    }
}
