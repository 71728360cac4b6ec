/*
 * Picks the allowed integer range for a numeric FdAxl property from the name of the property being
 * edited. getMinValue and getMaxValue each read that name from getProperty() and test it against
 * the same nine names, each returning one end of the range.
 */
package axs.gui.bean.editors.text;

/**
 * This is the Number editor for FdAxl devices.<br>
 * The range depends on the property name: minimum 0 or 1, maximum 255
 * ({@link #getMinValue()} and {@link #getMaxValue()}).
 */
public class FdAxlNumberTextEditor extends NumberTextEditor
{
	@Override
	protected int getMinValue()
	{
		// Six names get a minimum of 1 and so cannot be set to zero: the date-time, check,
		// connection and reply timeouts, messageRetries and the connection-error timeout. The two
		// request-status timeouts and packetTimeoutSeconds may be 0.
		String name = getProperty().getName();
		
		if (name.equals("dateTimeTimeoutMinutes"))
			return 1;
		else if (name.equals("checkTimeoutMinutes"))
			return 1;
		else if (name.equals("connectionTimeoutSeconds"))
			return 1;
		else if (name.equals("replyTimeoutSeconds"))
            return 1;
        else if (name.equals("messageRetries"))
            return 1;
        else if (name.equals("connectionErrorTimeoutSeconds"))
            return 1;
        else if (name.equals("completeRequestStatusTimeoutMinutes"))
            return 0;
        else if (name.equals("partialRequestStatusTimeoutMinutes"))
            return 0;
        else if (name.equals("packetTimeoutSeconds"))
            return 0;
			
		// Any name not listed above also gets a minimum of 0.
		return 0;
	}
	
	@Override
	protected int getMaxValue()
	{
		// All nine listed names share the same maximum of 255.
		String name = getProperty().getName();
		
		if (name.equals("dateTimeTimeoutMinutes"))
			return 255;
		else if (name.equals("checkTimeoutMinutes"))
			return 255;
		else if (name.equals("connectionTimeoutSeconds"))
			return 255;
		else if (name.equals("replyTimeoutSeconds"))
            return 255;
        else if (name.equals("messageRetries"))
            return 255;
        else if (name.equals("connectionErrorTimeoutSeconds"))
            return 255;
        else if (name.equals("completeRequestStatusTimeoutMinutes"))
            return 255;
        else if (name.equals("partialRequestStatusTimeoutMinutes"))
            return 255;
        else if (name.equals("packetTimeoutSeconds"))
            return 255;
			
		// A name not listed gets 0 here too, so with its 0 minimum its range is 0 to 0.
		return 0;
	}
}
