/*
 * Adds nothing to AxessTmcSerialReaderStrategy; all behaviour is inherited unchanged.
 */
package axs.gui.thread.reader;

public class Legic4200SerialReaderStrategy extends AxessTmcSerialReaderStrategy {
}
