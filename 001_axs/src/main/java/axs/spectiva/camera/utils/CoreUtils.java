package axs.spectiva.camera.utils;

import java.lang.reflect.Array;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <p>Various useful methods</p>
 *
 */
public class CoreUtils
{
    //Constants
    private static final char[] hexDigit = new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

    //Statics
    /**
     * Returns the hex character of the lowest nibble of an int.
     *
     * @param nibble int
     * @return char
     */
    public static char toHex(int nibble)
    {
        return hexDigit[nibble&0xF];
    }

    /**
     * Converts the bytes into a string using a comma delimiter.
     *
     * @param b byte
     * @param start int
     * @param end int
     * @param unsigned boolean
     * @return String
     */
    public static String toString(byte[] b, int start, int end, boolean unsigned)
    {
        StringBuffer s = new StringBuffer();

        s.append("[");

        if(b!=null)
        {
        	if(b.length-start<end)end=b.length-start;

        	for(int i=0; i<end; i++)
        	{
        		s.append( unsigned ? MathUtils.getUnsignedByte((byte)b[i+start]) : (int)b[i+start]);
        		if(i<end-1) s.append(",");
        	}
        }

        s.append("]");

        return s.toString();
    }
    
    public static String toHexString(byte[] b, int start, int lenght, String begin, String delimiter, String end)
    {

        StringBuffer s = new StringBuffer();

        if(begin != null)s.append(begin);
        
        if(b!=null)
        {
        	if(b.length-start<lenght) lenght=b.length-start;
            
        	for(int i=0; i<lenght; i++)
        	{
                    hex(b[i+start],s);
        		
        		if(i<lenght-1 && delimiter != null) s.append(delimiter);
        	}
        }

        if(end != null) s.append(end);
        
        return s.toString();
    }
    
    /**
     * Converts the bytes into a hexadecimal string.
     *
     * @param b byte
     * @param start int
     * @param lenght int
     * @return String
     */
    public static String toHexString(byte[] b, int start, int lenght)
    {
        return toHexString(b, start, lenght, "[", ",", "]");
    }

    /**
     * Converts the bytes into a hexadecimal string.
     *
     * @param b byte
     * @return String
     */
    public static String hex(byte b)
    {
        StringBuffer s=new StringBuffer(2);
        hex(b, s);
        return s.toString();
    }


    /**
     * Converts the bytes into a hexadecimal string.
     *
     * @param b byte
     * @param s StringBuffer
     */
    public static void hex(byte b, StringBuffer s)
    {
        s.append(toHex(b>>>4));
        s.append(toHex(b));
    }

    /**
     * Converts the char into a hexadecimal string.
     * 
     * @param c char
     * @return String
     */
    public static String hex(char c)
    {
        return new StringBuffer().append(hex((byte)(c>>>8))).append(hex((byte)(c>>>0))).toString();
    }
    
    
    /**
     * Converts the bytes into a string using a comma delimiter.
     * Chars which are printalbe as converted as chars.
     * Char which are not printable are converted to Hex
     *
     * @param b byte[]
     * @param start int
     * @param end int
     * @return String
     */
    public static String toCharString(byte[] b, int start, int end)
    {
        StringBuffer s = new StringBuffer();

        s.append("[");

        if(b!=null)
        {
        	if(b.length-start<end)end=b.length-start;

        	for(int i=0; i<end; i++)
        	{
       			char c = (char)b[i+start];
       			
       			if(isPrintable(c)) s.append(c);
       			else s.append(new StringBuffer("0x").append(hex(c)).toString());
       			    			
       			if(i<end-1) s.append(",");
            	
        	}
        }

        s.append("]");

        return s.toString();
    }
    
    /**
     * Returns true if a char is printable
     *
     * @param c char
     * @return boolean
     */
    public static boolean isPrintable(char c)
    {
    	if(c>' ' && c<127)return true;
    	
    	return false;
    }
    
    /**
     * Converts an array of values into a character string.
     *
     * @param a Object
     * @param start int
     * @param lenght int
     * @return String
     */
    public static String toString(Object a, String begin, String delimiter, String end, int start, int lenght)
    {
        StringBuffer s = new StringBuffer();

        s.append(begin);

        if(a!=null)
        {
        	Class cl = a.getClass();

        	if(cl.isArray())
        	{
	        	int len = Array.getLength(a);

	        	if(len-start<lenght)lenght=len-start;

	        	for(int i=0; i<lenght; i++)
	        	{
	        		s.append(Array.get(a,i+start));
	        		if(i<lenght-1) s.append(delimiter);
	        	}
        	}
        }

        s.append(end);

        return s.toString();
    }

    /**
     * Converts the StringTokenizer's tokens to integers.
     *
     * @param st StringTokenizer
     * @param max int
     * @return int[]
     */
    public static int[] getIntArray(StringTokenizer st, int max)
    {
       Vector v = new Vector();

       while(st.hasMoreTokens() && --max>=0)
       {
          v.addElement(new Integer(Integer.parseInt(st.nextToken())));
       }

       int[] ret = new int[v.size()];

       for(int i=0; i<ret.length; i++)
       {
           ret[i]=((Integer)v.elementAt(i)).intValue();
       }

       return ret;
    }
    
    /**
     * Returns the un-qualified class name.
     *
     * @param fqnName String
     * @return String
     */

    public static String getClassName(String fqnName){
    	int pos = 0;

    	pos = fqnName.lastIndexOf('.');

    	if(pos==-1) return fqnName;

    	String name = fqnName.substring(pos+1);

        return name;
    }
}
