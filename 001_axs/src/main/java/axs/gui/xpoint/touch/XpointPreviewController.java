/*
 * Stands in for a live xpoint controller while a touch screen is previewed in the GUI. As a Guava
 * AbstractService it builds a Swing touch presentation on start, feeds it through loaders that
 * start with the service, and tears it down on stop. Operations a real terminal would perform are
 * answered without effect: observers are mostly told the operation aborted, an external command
 * gets a result of -3, and PIN, key, locale and app calls are ignored. Locale, user photo and
 * image lookups go through GuiUtils.getValidBean.
 */
package axs.gui.xpoint.touch;

import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.interfaces.status.TerminalStatusCommand;
import axs.object.beans.FMCBean;
import axs.object.beans.FieldProfileBean;
import axs.object.beans.XpointBean;
import axs.util.StringUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtFMCBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.SystemUserBean;
import axs.xpoint.common.control.OperationObserver;
import axs.xpoint.common.control.XpointController;
import axs.xpoint.common.control.XpointPresentation;
import axs.xpoint.common.control.XpointSettings;
import axs.xpoint.common.control.internal.AutoChekinInfo;
import axs.xpoint.common.control.internal.CounterService;
import axs.xpoint.common.control.internal.ExternalCommandResult;
import axs.xpoint.common.control.internal.InputZoneService;
import axs.xpoint.common.control.internal.IntercomUpdate;
import axs.xpoint.common.control.internal.MusterOfflineUpdate;
import axs.xpoint.common.control.internal.MusterUpdate;
import axs.xpoint.common.control.internal.SelectorService;
import axs.xpoint.common.control.internal.SystemInfo;
import axs.xpoint.common.control.internal.TotalReasonPrintingInfo;
import axs.xpoint.common.control.internal.ValueOrException;
import axs.xpoint.common.objects.InputZoneAppSetup;
import axs.xpoint.common.objects.SignedZoneStatus;
import axs.xpoint.common.objects.TransactionSign;
import axs.xpoint.common.operation.OperationSetup;
import axs.xpoint.common.operation.TransactionlessSetup;
import axs.xpoint.common.resources.BlobImageResource;
import axs.xpoint.common.resources.ImageResource;
import axs.xpoint4.controller.ContentHost;
import axs.xpoint4.controller.TouchSwingPresentation;
import axs.xpoint4.controller.TouchSwingPresentationProxy;

import ca.odell.glazedlists.EventList;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AbstractService;
import com.google.common.util.concurrent.Service;

import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.Executor;

class XpointPreviewController extends AbstractService implements XpointController {
    private final XpointBean xpointBean;
    /**
     * May be null; getImage then skips the per-device download check.
     */
    private final FMCBean netDevice;
    private final Executor executor;
    private final Function<XpointController, ContentHost> hostFactory;
    private final XpointSettings settings;

    /**
     * Replaced by the started loaders in doStart and reset to empty in doStop.
     */
    private ImmutableList<Service> loaders = ImmutableList.of();
    private final Locale locale;
    /**
     * Set only between doStart and doStop; null otherwise.
     */
    private XpointPresentation presentation;
    private final TerminalStatusCommand statusCommand;
    private final CounterService counterService;

    public XpointPreviewController(XpointBean xpointBean, FMCBean netDevice, Executor executor,
            Function<XpointController, ContentHost> factory, XpointSettings settings) {
        this.xpointBean = Preconditions.checkNotNull(xpointBean);
        this.netDevice = netDevice;
        this.executor = Preconditions.checkNotNull(executor);
        this.hostFactory = Preconditions.checkNotNull(factory);
        this.settings = Preconditions.checkNotNull(settings);
        // The locale is fixed at construction from the net device; setLocale does not change it.
        this.locale = readLocale(xpointBean.getNetDeviceId());
        this.statusCommand = new XpointPreviewControllerClosure(this);
        // Built from the bean's transit counter value; transitCounter returns this same instance
        // on every call.
        this.counterService = new CounterServicePreview(xpointBean.getTransitCounter());
    }

    @Override
    protected void doStart() {
        // The presentation must exist and be started before the loaders, because every applier and
        // the reader registry write into it.
        presentation = new TouchSwingPresentationProxy(new TouchSwingPresentation(this, hostFactory.apply(this)));
        presentation.startup();
        PreviewReaderRegistry registry = new PreviewReaderRegistry(presentation);

        // There is one loader per bean kind. Items, time models, graphic configurations, profiles
        // and reasons go straight to the presentation; readers, filtered by this xpoint's id, pass
        // through the registry that picks the swipe direction; images have their own loader. All
        // of them share the executor.
        loaders = ImmutableList.<Service>builder()
            .add(BeanLoader.create(ChangeApplier.itemApplier(presentation), executor, BeanFilter.itemFilter()))
            .add(BeanLoader.create(ChangeApplier.timeModelApplier(presentation), executor, BeanFilter.timeModelFilter()))
            .add(BeanLoader.create(ChangeApplier.graphicCfgApplier(presentation), executor, BeanFilter.graphicCfgFilter()))
            .add(BeanLoader.create(ChangeApplier.profileApplier(presentation), executor, BeanFilter.profileFilter()))
            .add(BeanLoader.create(ChangeApplier.reasonApplier(presentation), executor, BeanFilter.reasonFilter()))
            .add(BeanLoader.create(ChangeApplier.readerApplier(registry), executor, BeanFilter.readers(xpointBean.getId())))
            .add(new ImageLoader(presentation, executor))
            .build();

        // Loaders start asynchronously, and refresh and notifyStarted follow without waiting for
        // them, so data can reach the presentation after it first refreshes.
        for (Service service : loaders)
            service.startAsync();

        presentation.refresh();

        notifyStarted();
    }

    @Override
    protected void doStop() {
        // Loaders are asked to stop but are not awaited before the presentation shuts down and the
        // field is cleared.
        for (Service service : loaders)
            service.stopAsync();
        loaders = ImmutableList.of();
        presentation.shutdown();
        presentation = null;

        notifyStopped();
    }

    @Override
    public XpointBean getXpointBean() {
        return xpointBean;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public XpointSettings getXpointSettings() {
        return settings;
    }

    @Override
    public TerminalStatusCommand getXpointStatusCommand() {
        return statusCommand;
    }

    @Override
    public void setRingCalling(boolean enabled) {
        // Do nothing while previewing
    }

    @Override
    public void startPersonalApps() {
        // Do nothing while previewing
    }

    @Override
    public void exitPersonalApps() {
        // Do nothing while previewing
    }

    @Override
    public void abortIdentification() {
        // Do nothing while previewing
    }

    @Override
    public void abortUserSession() {
        // Do nothing while previewing
    }

    @Override
    public void shutdownFM() {
        // Do nothing while previewing
    }

    @Override
    public BasicControl commands(TransactionlessSetup operatonSetup) {
        // Each internal command aborts its observer at once, except halt/reboot, which does
        // nothing, and the external command, which reports ExternalCommandResult(-3).
        return new BasicControl() {

            @Override
            public void doInternalMusterStation(OperationObserver<MusterUpdate> observer, String operationInfo) {
                observer.operationAborted();
            }

            @Override
            public void doInternalInputZoneManagement(Supplier<EventList<SignedZoneStatus>> listProvider,
                    OperationObserver<InputZoneService> observer, InputZoneAppSetup setup) {
                observer.operationAborted();
            }

            @Override
            public void doInternalHaltReboot(boolean reboot) {
                // no process
            }

            @Override
            public void doInternalSystemInfo(OperationObserver<SystemInfo> observer) {
                observer.operationAborted();
            }

            @Override
            public void doInternalUserZoneDump(OperationObserver<Integer> observer, ImmutableMap<Byte, String> zoneNameMap) {
                observer.operationAborted();
            }

            @Override
            public void doInternalTotalReasonPrinting(OperationObserver<TotalReasonPrintingInfo> observer, String operationInfo) {
                observer.operationAborted();
            }

            @Override
            public void doInternalIntercom(OperationObserver<IntercomUpdate> observer, String operationInfo) {
                observer.operationAborted();
            }

            @Override
            public void doExternalCommand(OperationObserver<ExternalCommandResult> observer, String operationInfo) {
                observer.operationResult(new ExternalCommandResult(-3));
            }

            @Override
            public void doInternalTermConfig(OperationObserver<Void> observer) {
                observer.operationAborted();
            }

            @Override
            public void doInternalZoneCounter(OperationObserver<Integer> observer, String operationInfo) {
                observer.operationAborted();
            }

            @Override
            public void doInternalAutoCheckIn(OperationObserver<AutoChekinInfo> observer, String operationInfo) {
                observer.operationAborted();
            }

            @Override
            public void doInternalCodeSwipe(OperationObserver<AutoChekinInfo> observer, String operationInfo, OperationSetup operatonSetup) {
                observer.operationAborted();
            }

            @Override
            public void doInternalMusterStationOffline(OperationObserver<MusterOfflineUpdate> observer, String context) {
                observer.operationAborted();
            }

        };
    }

    @Override
    public TransactionBasedControl commands(OperationSetup operatonSetup) {
        // Transaction-based operations follow the same pattern; doStandardHtmlPage returns without
        // calling its observer, and doReason and halt/reboot do nothing.
        return new TransactionBasedControl() {

            @Override
            public void doStandardHtmlPage(OperationObserver<ValueOrException<String, Exception>> observer,
                    String code,
                    int timeOut) {
            }

            @Override
            public void doReason() {
            }

            @Override
            public void doInternalMusterStation(OperationObserver<MusterUpdate> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doEnquiry(int position, OperationObserver<List<TransactionSign>> observer) {
                observer.operationAborted();
            }

            @Override
            public void doInternalHaltReboot(boolean reboot) {
            }

            @Override
            public void doInternalSystemInfo(OperationObserver<SystemInfo> observer) {
                observer.operationAborted();
            }

            @Override
            public void doInternalUserZoneDump(OperationObserver<Integer> observer, ImmutableMap<Byte, String> zoneNameMap) {
                observer.operationAborted();
            }

            @Override
            public void doInternalTotalReasonPrinting(OperationObserver<TotalReasonPrintingInfo> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doInternalIntercom(OperationObserver<IntercomUpdate> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doInternalSelectorManagement(OperationObserver<SelectorService> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doExternalCommand(OperationObserver<ExternalCommandResult> observer, String context) {
                observer.operationResult(new ExternalCommandResult(-3));
            }

            @Override
            public void doInternalTermConfig(OperationObserver<Void> observer) {
                observer.operationAborted();
            }

            @Override
            public void doInternalZoneCounter(OperationObserver<Integer> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doInternalAutoCheckIn(OperationObserver<AutoChekinInfo> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doInternalCodeSwipe(OperationObserver<AutoChekinInfo> observer, String context) {
                observer.operationAborted();
            }

            @Override
            public void doInternalMusterStationOffline(OperationObserver<MusterOfflineUpdate> observer, String context) {
                observer.operationAborted();
            }

        };
    }

    @Override
    public CounterService transitCounter() {
        return counterService;
    }

    @Override
    public void publishPin(byte[] pin) {
        // Do nothing while previewing
    }

    @Override
    public void publishKeyPressed(byte c) {
        // Do nothing while previewing
    }

    @Override
    public void setLocale(Locale l) {
        // Do nothing while previewing
    }

    // internal routines

    private static Locale readLocale(int netDeviceId) {
        // The device is looked up as type 3 first, then as type 4.
        ExtFMCBean exDevice = GuiUtils.getValidBean(netDeviceId, (short) 3);
        if (exDevice == null)
            exDevice = GuiUtils.getValidBean(netDeviceId, (short) 4);

        // No device, or an empty language, falls back to the GUI's current locale.
        if (exDevice == null || StringUtils.isEmptyString(exDevice.getLanguage()))
            return GuiProperties.getCurrentLocale();

        // The language text is split on underscores into language, country and variant, with
        // missing parts left empty. For example, "it_IT" gives language it, country IT and an
        // empty variant; tokens after the third are ignored.
        StringTokenizer tk = new StringTokenizer(exDevice.getLanguage(), "_");
        String language = tk.nextToken();
        String country = tk.hasMoreTokens() ? tk.nextToken() : "";
        String variant = tk.hasMoreTokens() ? tk.nextToken() : "";

        return new Locale(language, country, variant);
    }

    @Override
    public int getUserPhoto(int userId) {
        SystemUserBean user = GuiUtils.getValidBean(userId, BeanUtils.getUserTypes());

        // Returns 0 when no valid user bean exists for the id.
        return user != null ? user.getImageId() : 0;
    }

    @Override
    public ImageResource getImage(int id) {
        // Looks up an image bean of type 48 and returns it only if it is found and either there is
        // no parent device or the device allows downloading that image's bean type; otherwise it
        // returns null.
        ImageBean image = GuiUtils.getValidBean(id, (short) 48);

        return image != null && (netDevice == null || netDevice.isDownloadImage(image.getBeanType()))
                ? new BlobImageResource(image.getId(), image.getObjectVersion(), image.getBlob())
                : null;
    }

    @Override
    public FieldProfileBean getFieldBean(int fieldProfileId) {
        // Always returns null, so callers get no field profile bean from the preview.
        return null;
    }

}
