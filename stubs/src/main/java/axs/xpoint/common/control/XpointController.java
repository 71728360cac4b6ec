// Stand-in for axs.xpoint.common.control.XpointController, the control of a terminal that its presentation calls.
package axs.xpoint.common.control;

import axs.interfaces.status.TerminalStatusCommand;
import axs.object.beans.FieldProfileBean;
import axs.object.beans.XpointBean;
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
import axs.xpoint.common.resources.ImageResource;

import ca.odell.glazedlists.EventList;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Locale;

public interface XpointController {

	interface BasicControl {

		void doInternalMusterStation(OperationObserver<MusterUpdate> observer, String operationInfo);

		void doInternalInputZoneManagement(Supplier<EventList<SignedZoneStatus>> listProvider, OperationObserver<InputZoneService> observer, InputZoneAppSetup setup);

		void doInternalHaltReboot(boolean reboot);

		void doInternalSystemInfo(OperationObserver<SystemInfo> observer);

		void doInternalUserZoneDump(OperationObserver<Integer> observer, ImmutableMap<Byte, String> zoneNameMap);

		void doInternalTotalReasonPrinting(OperationObserver<TotalReasonPrintingInfo> observer, String operationInfo);

		void doInternalIntercom(OperationObserver<IntercomUpdate> observer, String operationInfo);

		void doExternalCommand(OperationObserver<ExternalCommandResult> observer, String operationInfo);

		void doInternalTermConfig(OperationObserver<Void> observer);

		void doInternalZoneCounter(OperationObserver<Integer> observer, String operationInfo);

		void doInternalAutoCheckIn(OperationObserver<AutoChekinInfo> observer, String operationInfo);

		void doInternalCodeSwipe(OperationObserver<AutoChekinInfo> observer, String operationInfo, OperationSetup operationSetup);

		void doInternalMusterStationOffline(OperationObserver<MusterOfflineUpdate> observer, String context);
	}

	interface TransactionBasedControl {

		void doStandardHtmlPage(OperationObserver<ValueOrException<String, Exception>> observer, String code, int timeOut);

		void doReason();

		void doInternalMusterStation(OperationObserver<MusterUpdate> observer, String context);

		void doEnquiry(int position, OperationObserver<List<TransactionSign>> observer);

		void doInternalHaltReboot(boolean reboot);

		void doInternalSystemInfo(OperationObserver<SystemInfo> observer);

		void doInternalUserZoneDump(OperationObserver<Integer> observer, ImmutableMap<Byte, String> zoneNameMap);

		void doInternalTotalReasonPrinting(OperationObserver<TotalReasonPrintingInfo> observer, String context);

		void doInternalIntercom(OperationObserver<IntercomUpdate> observer, String context);

		void doInternalSelectorManagement(OperationObserver<SelectorService> observer, String context);

		void doExternalCommand(OperationObserver<ExternalCommandResult> observer, String context);

		void doInternalTermConfig(OperationObserver<Void> observer);

		void doInternalZoneCounter(OperationObserver<Integer> observer, String context);

		void doInternalAutoCheckIn(OperationObserver<AutoChekinInfo> observer, String context);

		void doInternalCodeSwipe(OperationObserver<AutoChekinInfo> observer, String context);

		void doInternalMusterStationOffline(OperationObserver<MusterOfflineUpdate> observer, String context);
	}

	XpointBean getXpointBean();

	Locale getLocale();

	void setLocale(Locale locale);

	XpointSettings getXpointSettings();

	TerminalStatusCommand getXpointStatusCommand();

	void setRingCalling(boolean enabled);

	void startPersonalApps();

	void exitPersonalApps();

	void abortIdentification();

	void abortUserSession();

	void shutdownFM();

	BasicControl commands(TransactionlessSetup setup);

	TransactionBasedControl commands(OperationSetup setup);

	CounterService transitCounter();

	void publishPin(byte[] pin);

	void publishKeyPressed(byte c);

	int getUserPhoto(int userId);

	ImageResource getImage(int id);

	FieldProfileBean getFieldBean(int fieldProfileId);
}
