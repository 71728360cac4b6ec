package axs.spectiva.camera.utils;

public class MathUtils 
{
	
	public static byte getByte(int position) {
		byte val = (byte) (position & 0xff);
		return val;
		
	}
	/**
     * Returns the signedness of an int.
     *
     * @param a int
     * @return int
     */
    public final static int sgn(int a)
    {
      if(a==0) return 0;

      return a<0 ? -1 : 1;
    }
    /**
     * Returns a byte constructed from two 4 bit nibbles.
     *
     * @param high byte
     * @param low byte
     * @return byte
     */
    public final static byte getByte(byte high,byte low)
    {
      return (byte)(((high<<4)&0xF0) | (low&0x0F));
    }
    /**
     * Returns the left 4 bits of a byte.
     *
     * @param a byte
     * @return byte
     */
    public final static byte getLeftNibble(byte a)
    {
      return (byte)((a>>>4)&0x0F);
    }
    /**
     * Returns a short constructed from two bytes.
     *
     * @param high byte
     * @param low byte
     * @return short
     */
    public final static short getShort(byte high,byte low)
    {
      return (short)((high<<8 & 0xFF00) | (low&0xFF));
    }
    /**
     * Returns the right 4 bits of a byte.
     *
     * @param a byte
     * @return byte
     */
    public final static byte getRightNibble(byte a)
    {
      return (byte)(a&0x0F);
    }
    /**
     * Returns the left byte of a short.
     *
     * @param a short
     * @return byte
     */
    public final static byte getLeftByte(short a)
    {
      return (byte)((a>>>8) & 0xFF);
    }
    /**
     * Returns the right byte of a short.
     *
     * @param a short
     * @return byte
     */
    public final static byte getRightByte(short a)
    {
      return (byte)(a&0xFF);
    }
    public final static int getUnsignedByte(byte a) {
        return (a & 0xff);
    }

    public final static int getUnsignedShort(short a) {
        return (a & 0xffff);
    }

    public final static long getUnsignedInt(int a) {
        return (a & 0xffffffffl);
    }

    public static long getLong(int a, int b) {
        long res1 = ((getUnsignedInt(a) << 32) & 0xffffffff00000000l);
        long res2 = ((long)getUnsignedInt(b));
        return res1 | res2;
    }

    public static int getLeftInt(long a) {
        return ((int)(a >>> 32)) & 0x00000000ffffffff;    
    }

    public static int getRightInt(long a) {
        return ((int)a) & 0x00000000ffffffff;    
    }
    /**
     * Returns the unsigned value of the short constructed from two bytes.
     *
     * @param a byte  high byte
     * @param b byte  low byte
     * @return int
     */
    public final static int getUnsignedShort(byte a,byte b)
    {
      return getUnsignedShort(getShort(a,b));
    }

    
    
    public static int getInt(int a, int b, int c, int d)
    {
        return (a<<24 & 0xFF000000) | (b<<16 & 0xFF0000) | (c<<8 & 0xFF00) | (d & 0xFF);
    }

    public static int getByte(int word, int place)
    {
        return 0xFF & (word >>> ((place &0x3)<<3));
    } 
    /**
     * Returns the absolute difference in two integers using the minus operator.
     *
     * @param a left side operand
     * @param b right side operand
     * @return int
     */
    public static final int absoluteMinus(int a,int b)
    {
      int c = (a-b);
      return (MathUtils.sgn(c)==-1 ? -c : c);
    }

    
    public static boolean isEven(int value)
    {
      if((value&1)==0) return true;
      return false;
    }

    public static boolean isOdd(int value)
    {
      if((value&1)==1) return true;
      return false;
    }
    

    public static short getLeftShort(int a)
    {
      return (short)((a>>>16)&0xFFFF);
    }

    public static short getRightShort(int a)
    {
      return (short)(a&0xFFFF);
    }

    //Constructed because we're dealing with Big Endian only
    public static int getInt(short a, short b)
    {      
      return ((getUnsignedShort(a)<<16) & 0xFFFF0000) | (getUnsignedShort(b));  
    }

    public static short swap(short w)
    {
      return (short)((w<<8) | ((w>>8)&0xFF));
    }

    public static char swap(char w)
    {
      return (char)((w<<8) | ((w>>8)&0xFF));
    }

    public static int swap(int w)
    {
      return swap((short)w)<<16 | swap(((short)(w>>16)))&0xFFFF;
    }

    public static long swap(long w)
    {
      return ((long)swap((int)w))<<32 | ((long)(swap((int)(w>>32))))&0xFFFFFFFFL;
    }

    public static int unsignedCompare(long a, long b)
    {
        //If compared to self
        if(a == b) return 0;

        //Compare left halves
        long aLeft = ((a>>>32) & 0xFFFFFFFFL);
        long bLeft = ((b>>>32) & 0xFFFFFFFFL);

        //if left parts are different
        if(aLeft<bLeft) return (-1);
        if(aLeft>bLeft) return (1);

        //Compare right halves
        long aRight = ((a) & 0xFFFFFFFFL);
        long bRight = ((b) & 0xFFFFFFFFL);

        //if right parts are different
        if(aRight<bRight) return (-1);
        if(aRight>bRight) return (1);

        //At this point left and right must be same value, therefore a==b. We should never see this line.
        return 0;
    }

    public static long getUnsignedLeftInt(long word)
    {
       return (word>>>32) & 0xFFFFFFFFl;
    }

    public static long getUnsignedRightInt(long word)
    {
       return word & 0xFFFFFFFFl;
    }
}
