// Stand-in for axs.xpoint.enveloper.TimeController, the check that a time falls in a time window.
package axs.xpoint.enveloper;

public interface TimeController {

	boolean isInTime(long time, int windowTime);
}
