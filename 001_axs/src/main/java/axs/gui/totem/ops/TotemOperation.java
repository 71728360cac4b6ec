/*
 * Lists the totem operations a station can offer and the ordered steps of each. Each constant is a
 * group and option pair that names the station setting which enables it, its settings key, its
 * intro icon file and its translation keys. getSteps builds the step list on its first call from a
 * per-constant table of step names and panel factories, then caches it. isAvailableOnStation and
 * availableOn decide which operations a given station shows.
 */
package axs.gui.totem.ops;

import axs.gui.totem.TotemManager;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.panels.IOperationStepPanel;
import axs.gui.totem.panels.Step_AvailableContactsPanel;
import axs.gui.totem.panels.Step_CheckInCommitPanel;
import axs.gui.totem.panels.Step_CheckoutCommitPanel;
import axs.gui.totem.panels.Step_ConveyorsIdentificationPanel;
import axs.gui.totem.panels.Step_InsertOTPCode;
import axs.gui.totem.panels.Step_PrivacyDocumentPanel;
import axs.gui.totem.panels.Step_PrivacySignaturePanel;
import axs.gui.totem.panels.Step_ReservationCommitPanel;
import axs.gui.totem.panels.Step_ReservationIdentificationPanel;
import axs.gui.totem.panels.Step_SearchReservationFromVisitorPanel;
import axs.gui.totem.panels.Step_SearchReservationPanel;
import axs.gui.totem.panels.Step_SearchReservationWithContactPanel;
import axs.gui.totem.panels.Step_SearchVisitPanel;
import axs.gui.totem.panels.Step_SearchVisitorPanel;
import axs.gui.totem.panels.Step_SearchVisitorSurnamePanel;
import axs.gui.totem.panels.Step_SearchVisitorWithContactPanel;
import axs.gui.totem.panels.Step_SecurityDocumentPanel;
import axs.gui.totem.panels.Step_SecuritySignaturePanel;
import axs.gui.totem.panels.Step_SendOTPToVisitor;
import axs.gui.totem.panels.Step_SignatureCheckoutPanel;
import axs.gui.totem.panels.Step_SignaturePanel;
import axs.gui.totem.panels.Step_VisitorIdentificationByNamePanel;
import axs.gui.totem.panels.Step_VisitorIdentificationBySurnamePanel;
import axs.gui.totem.panels.Step_VisitorIdentificationPanel;
import axs.gui.totem.panels.Step_VisitorOrReservationIdentificationPanel;
import axs.gui.totem.panels.Step_VisitorPanel;
import axs.gui.totem.panels.Step_VisitorReviewPanel;
import axs.gui.totem.panels.Step_WaitingContactCardPanel;
import axs.gui.totem.panels.Step_WaitingPanel;
import axs.gui.totem.panels.Step_WaitingVisitorCardPanel;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.StationBean;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import javax.swing.Icon;

public enum TotemOperation {
	/**
	 * The first argument is the settings group, the second the option within it; this constant's
	 * settings key is "registrations.withoutReservationCode".
	 */
	REGISTRATION_WITHOUT_RESERVATION_CODE("registrations", "withoutReservationCode"),
	REGISTRATION_WITH_RESERVATION_CODE("registrations", "withReservationCode"),
	REGISTRATION_CONVEYORS("registrations", "conveyors"),
	SELF_CHECKIN_WITHOUT_RESERVATION_CODE("selfCheckins", "withoutReservationCode"),
	SELF_CHECKIN_WITH_RESERVATION_CODE("selfCheckins", "withReservationCode"),
	SELF_CHECKIN_CONVEYORS("selfCheckins", "conveyors"),
	SELF_CHECKIN_WITH_CONTACT("selfCheckins", "withContact"),
	SELF_CHECKOUT("selfCheckouts", "independent"),
	SELF_CHECKOUT_WITHOUT_TRANSACTION("selfCheckouts", "withoutTransaction"),
	SELF_CHECKOUT_WITH_CONTACT("selfCheckouts", "withContact");

	private final String group;
	private final String option;
	/**
	 * Null until the first getSteps call, which builds and keeps the list. Enum constants are
	 * single instances, so each operation holds one list for the life of the class.
	 */
	private ImmutableList<OperationStep> steps;

	private TotemOperation(String group, String option) {
		this.group = group;
		this.option = option;
	}

	public static Iterable<TotemOperation> availableOn(StationBean station) {
		// Filters a copy of all constants, in declaration order. Guava's Iterables.filter is lazy,
		// so the filter runs each time the result is iterated.
		return Iterables.filter(ImmutableList.copyOf(values()), new TotemOperationClosure(station));
	}

	/**
	 * An operation is available on a station when the station's visitor settings enable it.
	 */
	public boolean isAvailableOnStation(StationBean station) {
		// A null station offers no operation.
		if (station == null) {
			return false;
		}
		// Each case reads the one flag named by its constant in the station's matching group, for
		// example getSelfCheckins().isWithContact() for SELF_CHECKIN_WITH_CONTACT.
		switch (this) {
		case REGISTRATION_WITHOUT_RESERVATION_CODE:
			return station.getRegistrations().isWithoutReservationCode();
		case REGISTRATION_WITH_RESERVATION_CODE:
			return station.getRegistrations().isWithReservationCode();
		case REGISTRATION_CONVEYORS:
			return station.getRegistrations().isConveyors();
		case SELF_CHECKIN_WITHOUT_RESERVATION_CODE:
			return station.getSelfCheckins().isWithoutReservationCode();
		case SELF_CHECKIN_WITH_RESERVATION_CODE:
			return station.getSelfCheckins().isWithReservationCode();
		case SELF_CHECKIN_CONVEYORS:
			return station.getSelfCheckins().isConveyors();
		case SELF_CHECKIN_WITH_CONTACT:
			return station.getSelfCheckins().isWithContact();
		case SELF_CHECKOUT:
			return station.getSelfCheckouts().isIndependent();
		case SELF_CHECKOUT_WITHOUT_TRANSACTION:
			return station.getSelfCheckouts().isWithoutTransaction();
		// Only SELF_CHECKOUT_WITH_CONTACT reaches this branch, because every other constant has
		// its own case.
		default:
			return station.getSelfCheckouts().isWithContact();
		}
	}

	public String getSettingsKey() {
		// For example "selfCheckouts.independent"; the translation keys below embed this key.
		return group + "." + option;
	}

	public Icon getIntroIcon() {
		// Joins group and option with an underscore: SELF_CHECKIN_WITH_CONTACT looks for
		// "totem/selfCheckins_withContact.png".
		return ImageLoader.getImageIfPresent("totem/" + group + "_" + option + ".png");
	}

	public Supplier<String> getIntroHeader() {
		// For SELF_CHECKOUT this gives "Totem.operation.selfCheckouts.independent.header"; the
		// alternative and text keys differ only in the last part.
		return Translator.forKey("Totem.operation." + getSettingsKey() + ".header");
	}

	public Supplier<String> getIntroHeaderAlternative() {
		return Translator.forKey("Totem.operation." + getSettingsKey() + ".headerAlternative");
	}

	public Supplier<String> getIntroText() {
		return Translator.forKey("Totem.operation." + getSettingsKey() + ".text");
	}

	/**
	 * Synchronized, so two first calls on different threads can't build two lists. Indexes run
	 * from 0 in table order, which is what OperationStep.isFirst and isLast rely on.
	 */
	public synchronized ImmutableList<OperationStep> getSteps() {
		if (steps == null) {
			ImmutableList.Builder<OperationStep> builder = ImmutableList.builder();
			int index = 0;
			for (Object[] s : stepFactories()) {
				// Each row must hold a String name at position 0 and a panel factory at position
				// 1; a wrong row fails with ClassCastException on the first call.
				builder.add(new OperationStep(this, index++, (String) s[0], (Function<OperationStep, IOperationStepPanel>) s[1]));
			}
			steps = builder.build();
		}
		return steps;
	}

	/**
	 * Returns a new table on each call, and the Step_ factory methods run while it is built;
	 * getSteps calls this once per constant. Rows are in the order the visitor goes through the
	 * steps.
	 */
	private Object[][] stepFactories() {
		switch (this) {
		case REGISTRATION_WITHOUT_RESERVATION_CODE:
			// Eight steps, ending with reservationCommit at index 7. The same panel class can take
			// different boolean arguments in different operations: searchVisitor gets false here
			// and true in SELF_CHECKIN_WITHOUT_RESERVATION_CODE, but both share the title key of
			// the step name.
			return new Object[][] {
				{ "visitorIdentification", Step_VisitorIdentificationPanel.factory() },
				{ "searchVisitor", Step_SearchVisitorPanel.factory(false) },
				{ "visitor", Step_VisitorPanel.factory() },
				{ "privacyDocument", Step_PrivacyDocumentPanel.factory() },
				{ "privacySignature", Step_PrivacySignaturePanel.factory(true) },
				{ "securityDocument", Step_SecurityDocumentPanel.factory() },
				{ "securitySignature", Step_SecuritySignaturePanel.factory(true) },
				{ "reservationCommit", Step_ReservationCommitPanel.factory() } };
		case REGISTRATION_WITH_RESERVATION_CODE:
			// Six steps; isLast is true only for reservationCommit at index 5.
			return new Object[][] {
				{ "reservationIdentification", Step_ReservationIdentificationPanel.factory() },
				{ "searchReservation", Step_SearchReservationPanel.factory() },
				{ "visitorReview", Step_VisitorReviewPanel.factory(false) },
				{ "privacyDocument", Step_PrivacyDocumentPanel.factory() },
				{ "privacySignature", Step_PrivacySignaturePanel.factory(true) },
				{ "reservationCommit", Step_ReservationCommitPanel.factory() } };
		case REGISTRATION_CONVEYORS:
			// Four steps; the visitor step comes right after identification, with no search step
			// between them.
			return new Object[][] {
				{ "conveyorsIdentification", Step_ConveyorsIdentificationPanel.factory() },
				{ "visitor", Step_VisitorPanel.factory() },
				{ "signature", Step_SignaturePanel.factory(true) },
				{ "reservationCommit", Step_ReservationCommitPanel.factory() } };
		case SELF_CHECKIN_WITHOUT_RESERVATION_CODE:
			// The longest list, with twelve steps. The two OTP steps sit between the visitor
			// search and the visitor review, and waitingVisitorCard at index 11 is last.
			return new Object[][] {
				{ "visitorIdentification", Step_VisitorIdentificationPanel.factory() },
				{ "searchVisitor", Step_SearchVisitorPanel.factory(true) },
				{ "sendOTP", Step_SendOTPToVisitor.factory() },
				{ "insertOTP", Step_InsertOTPCode.factory() },
				{ "visitorReview", Step_VisitorReviewPanel.factory(false) },
				{ "availableContacts", Step_AvailableContactsPanel.factory(false) },
				{ "privacyDocument", Step_PrivacyDocumentPanel.factory() },
				{ "signature", Step_SignaturePanel.factory(false) },
				{ "securityDocument", Step_SecurityDocumentPanel.factory() },
				{ "securitySignature", Step_SecuritySignaturePanel.factory(false) },
				{ "checkInCommit", Step_CheckInCommitPanel.factory() },
				{ "waitingVisitorCard", Step_WaitingVisitorCardPanel.factory() } };
		case SELF_CHECKIN_WITH_RESERVATION_CODE:
			// Eight steps; searchVisit follows searchReservation, and the visitor review panel
			// gets true here but false in the registration operations.
			return new Object[][] {
				{ "visitorOrReservationIdentification", Step_VisitorOrReservationIdentificationPanel.factory() },
				{ "searchReservation", Step_SearchReservationPanel.factory() },
				{ "searchVisit", Step_SearchVisitPanel.factory() },
				{ "visitorReview", Step_VisitorReviewPanel.factory(true) },
				{ "privacyDocument", Step_PrivacyDocumentPanel.factory() },
				{ "privacySignature", Step_PrivacySignaturePanel.factory(false) },
				{ "checkInCommit", Step_CheckInCommitPanel.factory() },
				{ "waitingVisitorCard", Step_WaitingVisitorCardPanel.factory() } };
		case SELF_CHECKIN_CONVEYORS:
			// Four steps, going from identification through the reservation search to the check-in
			// commit.
			return new Object[][] {
				{ "conveyorsIdentification", Step_ConveyorsIdentificationPanel.factory() },
				{ "searchReservationFromVisitor", Step_SearchReservationFromVisitorPanel.factory() },
				{ "checkInCommit", Step_CheckInCommitPanel.factory() },
				{ "waitingVisitorCard", Step_WaitingVisitorCardPanel.factory() } };
		case SELF_CHECKIN_WITH_CONTACT:
			// Seven steps; waitingContactCard comes before checkInCommit, and the final step is
			// again waitingVisitorCard.
			return new Object[][] {
				{ "visitorIdentificationBySurname", Step_VisitorIdentificationBySurnamePanel.factory() },
				{ "searchVisitorSurname", Step_SearchVisitorSurnamePanel.factory() },
				{ "searchReservationWithContact", Step_SearchReservationWithContactPanel.factory() },
				{ "availableContacts", Step_AvailableContactsPanel.factory(true) },
				{ "waitingContactCard", Step_WaitingContactCardPanel.factory() },
				{ "checkInCommit", Step_CheckInCommitPanel.factory() },
				{ "waitingVisitorCard", Step_WaitingVisitorCardPanel.factory() } };
		case SELF_CHECKOUT:
			// Four steps, starting with the waiting step; the checkout commit gets true here and
			// false in the other two checkout operations.
			return new Object[][] {
				{ "waiting", Step_WaitingPanel.factory() },
				{ "searchVisit", Step_SearchVisitPanel.factory() },
				{ "signatureCheckout", Step_SignatureCheckoutPanel.factory(false) },
				{ "checkoutCommit", Step_CheckoutCommitPanel.factory(true) } };
		case SELF_CHECKOUT_WITHOUT_TRANSACTION:
			// Four steps. searchVisitor takes true, as in SELF_CHECKIN_WITHOUT_RESERVATION_CODE.
			return new Object[][] {
				{ "visitorIdentificationByName", Step_VisitorIdentificationByNamePanel.factory() },
				{ "searchVisitor", Step_SearchVisitorPanel.factory(true) },
				{ "searchVisit", Step_SearchVisitPanel.factory() },
				{ "checkoutCommit", Step_CheckoutCommitPanel.factory(false) } };
		case SELF_CHECKOUT_WITH_CONTACT:
		// Only SELF_CHECKOUT_WITH_CONTACT uses this branch, since every other constant has a case
		// above. Its signatureCheckout gets true, while SELF_CHECKOUT passes false.
		default:
			return new Object[][] {
				{ "waitingContactCard", Step_WaitingContactCardPanel.factory() },
				{ "searchVisitorWithContact", Step_SearchVisitorWithContactPanel.factory() },
				{ "signatureCheckout", Step_SignatureCheckoutPanel.factory(true) },
				{ "checkoutCommit", Step_CheckoutCommitPanel.factory(false) } };
		}
	}
}
