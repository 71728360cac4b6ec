package axs.spectiva.camera.utils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * Fixed-size buffer with one cursor, pos, shared by reads and writes; multi-byte values are
 * big-endian. Nothing checks room: running off the end throws ArrayIndexOutOfBoundsException after
 * pos has already moved past the failing index.
 */
public class ByteStore
    implements Comparable, Cloneable, Externalizable
{
    
    public static final int IPV6_ADDRESS_SIZE = 16;


       
    /**
     * Externalizable streams still check this value; changing it stops previously written streams
     * from being read.
     */
    static final long serialVersionUID = 8783550541252006017L;
    // Data
    private int pos = 0;
    /**
     * Stays null after the no-arg constructor until readExternal runs, so other members throw
     * NullPointerException before then.
     */
    private byte[] b = null;

    /**
     * Constructs an empty ByteStore for deserialization.
     */
    public ByteStore()
    {
    }

    /**
     * Constructors the ByteStore.
     *
     * @param size int
     */
    public ByteStore(int size)
    {
        b = new byte[size];
    }

    /**
     * Wrapper Constructors the ByteStore.
     *
     * @param buf byte[]
     */
    public ByteStore(byte[] buf)
    {
        // Wraps without copying, so later changes through either the caller's array or this store
        // show in the other.
        this(buf,false);
    }

    /**
     * Constructors the ByteStore.
     *
     * @param buf byte[]
     * @param clone boolean  true copies the buffer, false wraps it
     */
    public ByteStore(byte[] buf, boolean clone)
    {
        // With clone true, a null buf throws on buf.length and an empty buf gives a fresh empty
        // array.
        b = clone ? getByteArray(buf,buf.length) : buf;
    }

    /**
     * Utility method to convert from a byte array to a new byte array of the correct size.
     *
     * @param data byte[]
     * @param size int
     * @return byte[]
     */
    public static byte[] getByteArray(byte[] data, int size)
    {
        // A null or empty source always yields a zero-length array whatever size asks for, so an
        // empty store can never be grown through resize.
        if(data==null || data.length == 0) return new byte[0];

        // A smaller size truncates, a larger one zero-pads: {1,2,3} with size 5 gives {1,2,3,0,0}.
        byte[] buffer = new byte[size];
        System.arraycopy(data,0,buffer,0,Math.min(data.length,buffer.length));
        return buffer;
    }


    /**
     * Constructors the ByteStore.
     *
     * @param buf byte[]
     * @param start int
     * @param len int
     */
    public ByteStore(byte[] buf, int start, int len)
    {
        b = new byte[len];
        // Copies the range; the cursor starts at 0 of the copy.
        System.arraycopy(buf,start,b,0,len);
    }

    /**
     * Stores a long value into the ByteStore.
     *
     * @param val long
     */
    public void putLong(long val)
    {
    	// Most significant byte first: 0x0102030405060708L is stored as 01 02 03 04 05 06 07 08.
    	b[pos++] = (byte)(val>>>56);
    	b[pos++] = (byte)(val>>>48);
    	b[pos++] = (byte)(val>>>40);
    	b[pos++] = (byte)(val>>>32);
        b[pos++] = (byte)(val>>>24);
        b[pos++] = (byte)(val>>>16);
        b[pos++] = (byte)(val>>>8);
        b[pos++] = (byte) val;
    }


    
    /**
     * Extracts a long from the ByteStore and increments the position accordingly.
     *
     * @return long
     */
    public long getLong()
    {
        // Each byte sign-extends when cast to long, so every term is masked to its own 8 bits:
        // byte 0x80 becomes 0xFFFFFFFFFFFFFF80, and after <<8 and the 0xFF00 mask only 0x8000
        // remains. Operands evaluate left to right, matching the order putLong wrote.
        return (((long)b[pos++])<<56 & 0xFF00000000000000l) | (((long)b[pos++])<<48 & 0xFF000000000000l) | (((long)b[pos++])<<40 & 0xFF0000000000l) | (((long)b[pos++])<<32 & 0xFF00000000l) | (((long)b[pos++])<<24 & 0xFF000000L) | (((long)b[pos++])<<16 & 0xFF0000L) | (((long)b[pos++])<<8 & 0xFF00L) | (b[pos++] & 0xFFL);
    }
     
    
    /**
     * Stores an int value into the ByteStore.
     *
     * @param val int
     */
    public void putInt(int val)
    {
        b[pos++] = (byte)(val>>>24);
        b[pos++] = (byte)(val>>>16);
        b[pos++] = (byte)(val>>>8);
        b[pos++] = (byte) val;
    }

    /**
     * Stores an Integer value into the ByteStore.
     *
     * @param val Integer
     */
    public void putInteger(Integer val)
    {
        // A null Integer throws NullPointerException before anything is written.
        putInt(val.intValue());
    }
    
    

    /**
     * Extracts an int from the ByteStore and increments the position accordingly.
     *
     * @return int
     */
    public int getInt()
    {
        // Same masking as getLong: bytes FF FF FF FE read back as -2.
        return (((int)b[pos++])<<24 & 0xFF000000) | (((int)b[pos++])<<16 & 0xFF0000) | (((int)b[pos++])<<8 & 0xFF00) | (b[pos++] & 0xFF);
    }

    /**
     * Extracts an Integer from the ByteStore and increments the position accordingly.
     *
     * @return Integer
     */
    public Integer getInteger()
    {
        return new Integer(getInt());
    }

    /**
     * Stores a short value into the ByteStore.
     *
     * @param val short
     */
    public void putShort(short val)
    {
        // The short is sign-extended to int before >>>8, but the byte cast keeps only bits 8-15:
        // -2 is written as FF FE.
        b[pos++] = (byte)(val>>>8);
        b[pos++] = (byte) val;
    }

    /**
     * Extracts a short from the ByteStore and increments the position accordingly.
     *
     * @return short
     */
    public short getShort()
    {
        // The cast to short restores the sign that the masks removed.
        return (short)(((int)b[pos++]<<8 & 0xFF00)|(b[pos++] & 0xFF));
    }

    /**
     * Stores a char value into the ByteStore.
     *
     * @param val char
     */
    public void putChar(char val)
    {
        b[pos++] = (byte)(val>>>8);
        b[pos++] = (byte) val;
    }

    /**
     * Extracts a char from the ByteStore and increments the position accordingly.
     *
     * @return char
     */
    public char getChar()
    {
        return (char)(((int)b[pos++]<<8 & 0xFF00)|(b[pos++] & 0xFF));
    }

    /**
     * Stores a byte value into the ByteStore.
     *
     * @param val byte
     */
    public void putByte(byte val)
    {
        b[pos++] = val;
    }

    /**
     * Extracts a byte from the ByteStore and increments the position accordingly.
     *
     * @return byte
     */
    public byte getByte()
    {
        return b[pos++];
    }

    /**
     * Stores a boolean value into the ByteStore.
     *
     * @param val boolean
     */
    public void putBoolean(boolean val)
    {
        b[pos++] = val ? (byte)1 : (byte)0;
    }

    /**
     * Extracts a boolean from the ByteStore and increments the position accordingly.
     *
     * @return boolean
     */
    public boolean getBoolean()
    {
        // Any non-zero byte reads as true, not only the 1 that putBoolean writes.
        return b[pos++] !=(byte)0;
    }

    /**
     * Stores a byte array into the ByteStore.
     *
     * @param b byte[]
     * @param off int
     * @param len int
     */
    public void write(byte[] b,int off,int len)
    {
        // The parameter b hides the field; this.b is the destination. If the copy does not fit it
        // throws before pos is changed.
        System.arraycopy(b,off,this.b,this.pos,len);
        pos += len;
    }

    /**
     * Stores a byte array into the ByteStore.
     *
     * @param b byte[]
     */
    public void write(byte[] b)
    {
        write(b,0,b.length);
    }

    /**
     *
     * @param b byte[]
     * @param off int
     * @param len int
     * @return int
     */
    public int read(byte[] b, int off,int len)
    {
        // Always returns len, never a shorter count; throws when fewer than len bytes remain.
        System.arraycopy(this.b, this.pos, b, off, len);
        pos += len;
        return len;
    }
    /**
     *
     * @param b byte[]
     * @return int
     */
    public int read(byte[] b)
    {
        return read(b, 0, b.length);
    }

    /**
     * Stores an int array into the ByteStore.
     *
     * @param data int[]
     */
    public void write(int[] data)
    {
        for (int i = 0; i < data.length; i++) putInt(data[i]);
    }

    /**
     * Extracts an int array from the ByteStore.
     *
     * @param data int[]
     * @return int
     */
    public int read(int[] data)
    {
        // Fills the whole caller array, 4 bytes per element, and returns the element count, not
        // bytes.
        for (int i = 0; i < data.length; i++)data[i] = getInt();
        return (data.length);
    }

    /**
     * Stores a short array into the ByteStore.
     *
     * @param data short[]
     */
    public void write(short[] data)
    {
        for (int i = 0; i < data.length; i++)putShort(data[i]);
    }

    /**
     * Extracts a short array from the ByteStore.
     *
     * @param data short[]
     * @return int
     */
    public int read(short[] data)
    {
        for (int i = 0; i < data.length; i++)data[i] = getShort();
        return (data.length);
    }
    
    /**
     * Stores a char array into the ByteStore.
     *
     * @param data char[]
     */
    public void write(char[] data)
    {
        for (int i = 0; i < data.length; i++)putChar(data[i]);
    }
    
    /**
     * Extracts a char array from the ByteStore.
     *
     * @param data char[]
     * @return int
     */
    public int read(char[] data)
    {
        for (int i = 0; i < data.length; i++)data[i] = getChar();
        return (data.length);
    }

    /**
     * Reads a printable series of Byte fields from the ByteStore as a String.
     *
     * @param len int
     * @return String
     */
    public String getByteString(int len)
    {
        boolean trim=true;
       	StringBuffer sb = new StringBuffer(len);
        for(int i=0; i<len; i++)
        {
            char c = (char)getByte();
            if(c=='\0') trim=false;
            if(trim) sb.append(c);
        }
        return (sb.toString());
    }

    /**
     * Reads a printable series of Char fields from the ByteStore as a String.
     *
     * @param len int
     * @return String
     */
    public String getString(int len)
    {
        // Consumes len chars, that is 2*len bytes, even past the first NUL.
        boolean trim=true;
       	StringBuffer sb = new StringBuffer(len);
        for(int i=0; i<len; i++)
        {
            char c = getChar();
            if(c=='\0') trim=false;
            if(trim) sb.append(c);
        }
        return (sb.toString());
    }
    
    /**
     * Puts a c-style string into this ByteStore, and increments the position accordingly.
     * The string is truncated to the available room; the terminating null character
     * is only written if there is room left for it.
     * 
     * @param s String
     */
    public void putCString(String s)
    {
        s = s == null ? "" : s;

        // Whole chars that fit: with 7 bytes left, at most 3 chars are written.
        int strLen = Math.min(s.length(),(available()>>1));

        for(int i=0; i<strLen; i++) putChar(s.charAt(i));
        // When the string fills the rest of the buffer no NUL is written; getString() then stops
        // on available() instead.
        if(available()>=2) putChar('\0');
    }  
    
    /**
     * Puts a pascal-style string into this ByteStore, and increments the position accordingly.
     * A length byte is written first, followed by the characters.
     * Strings that exceed the available room are simply truncated.
     * 
     *
     * @param s String
     */
    public void putPString(String s)
    {
        // Writes nothing at all, not even a length byte, when the buffer is already full.
        if(available()>0)
        {
            s = s == null ? "" : s;
            // One byte is kept for the length, which counts chars, not bytes. The byte cast wraps
            // lengths over 255: 300 chars would be stored as 44.
            int strLen = Math.min(s.length(),(available()-1)>>1);

            if(strLen>0)
            {
              putByte((byte) strLen);

              for(int i=0; i<strLen; i++) putChar(s.charAt(i));
            }
            else putByte((byte)0);
        }
    }

    /**
     * Reads chars until NUL or until fewer than 2 bytes remain; the NUL is consumed, and an odd
     * trailing byte is left unread.
     */
    public String getString()
    {
        StringBuffer sb = new StringBuffer();
        while(available()>=2)
        {
          char aChar = getChar();
          if(aChar=='\0') break;
          sb.append(aChar);
        }
        return sb.toString();        
    }

    /**
     * Stores a string into this ByteStore, and increments the position accordingly.
     * The string is truncated if it is too long or is padded with null characters if it is too short.
     * 
     * 
     * @param s String
     * @param len int
     */
    public void putString(String s, int len)
    {
        s = s == null ? "" : s;
        // Always writes exactly len chars (2*len bytes): "ab" with len 3 gives 'a','b',NUL.
        int strLen = s.length()<len ? s.length() : len;
        
        for(int i=0; i<strLen; i++)
        	putChar(s.charAt(i));
        while(strLen++<len)
        	putChar('\0');
    }

    /**
     * Writes a String to this ByteStore, and increments the position accordingly.
     * The string is truncated if it is too long or is padded with null characters if it is too short.
     * 
     * 
     * @param s String
     * @param len int
     */
    public void putByteString(String s, int len)
    {
        s = s == null ? "" : s;

        int strLen = s.length()<len ? s.length() : len;

        // Only the low 8 bits of each char are kept.
        for(int i=0; i<strLen; i++)putByte((byte)s.charAt(i));
        while(strLen++<len)putByte((byte)0);
    }

    /**
     * Extracts an unsigned Binary-Coded Decimal string from the ByteStore.
     *
     * @param len int
     * @return String
     */
    public String getBCD(int len)
    {
        // Two output characters per byte. t>>>4 sign-extends first, but toHex masks to 4 bits, so
        // 0x9A gives "9A"; nibbles above 9 appear as letters.
        StringBuffer s=new StringBuffer(len*2);

        byte t=0;

        for(int i=0; i<len; i++)
        {
            t = getByte();
            s.append(CoreUtils.toHex(t>>>4));
            s.append(CoreUtils.toHex(t));
        }
        return (s.toString());
    }

    /**
     * Stores a string as Binary-Coded Decimal in the ByteStore.
     *
     * @param s String
     * @param len int
     */
    public void putBCD(String s, int len)
    {
        putBCD(s,len,false);
    }

    /**
     * Stores a string as Binary-Coded Decimal in the ByteStore.
     *
     * @param s String
     * @param len int
     * @param prependZeroPad boolean  true implies prepend with 0, false implies postpend with 0
     */
    public void putBCD(String s, int len, boolean prependZeroPad)
    {
        // Always writes exactly len bytes; digits past 2*len are dropped and missing ones become
        // 0x00.
        s = s == null ? "" : s;

        //Pad string
        if((s.length() & 1)==1)
            s = prependZeroPad ? new StringBuffer(String.valueOf((char)0)).append(s).toString() : new StringBuffer(s).append((char)0).toString();

        //Write BCD
        for(int i=0, j=0; i<len;i++,j+=2)
        {
                // The string length is even here, so j+1 is always in range when j is.
                if(j<s.length())putByte(charsToByte(s.charAt(j),s.charAt(j+1)));
                else putByte((byte)0);
        }
    }

    /**
     * Moves the ByteStore's position relative to current position.
     *
     * @param n int
     */
    public void move(int n){pos+=n;}

    /**
     * Moves the ByteStore's position relative to the start.
     *
     * @param n int
     */
    public void seek(int n){pos=n;}

    /**
     * Resets the ByteStore's position to 0 bytes.
     */
    public void rewind(){seek(0);}

    /**
     * Return the underlying byte buffer.  Modifying this buffer will modify the ByteStore.
     *
     * @return byte[]
     */
    public byte[] array()
    {
       return b;
    }

    /**
     * Returns the length of the ByteStore.
     *
     * @return int
     */
    public int size(){return b.length;}

    /**
     * Returns the String representation of the ByteStore.
     *
     * @return String
     */
    public String toString() {return toString(b.length);}

    /**
     * Returns the String representation of the first len bytes of the ByteStore.
     * Assumes signed type.
     *
     * @param len int  Number of bytes
     * @return String
     */
    public String toString(int len) {return toString(len,false);}

    /**
     * Returns the String representation of the first len bytes of the ByteStore.
     *
     * @param len int  Number of bytes
     * @param unsigned boolean  true=unsigned type, false=signed type
     * @return String
     */
    public String toString(int len, boolean unsigned)
    {
      return new StringBuffer(getClass().getName()).append(":DEC").append(CoreUtils.toString(b, 0, len, unsigned)).toString();
    }

    /**
     * Returns the hexadecimal string representation of the ByteStore.
     *
     * @return String
     */
    public String toHexString(){return toHexString(b.length);}

    /**
     * Returns the hexadecimal string representation of the first len bytes of the ByteStore.
     *
     * @param len int
     * @return String
     */
    public String toHexString(int len) {return new StringBuffer("HEX").append(CoreUtils.toHexString(b,0,len)).toString();}

    /**
     * Returns a character representation of a printable ASCII sequence of < len bytes.
     *
     * @param len int
     * @return String
     */
    public String toCharString(int len){return new StringBuffer("CHAR").append(CoreUtils.toCharString(b,0,len)).toString();}
    
    /**
     * Returns a character representation of a printable ASCII sequence from index start
     * to index end
     *
     * 
     * @param s int
     * @param e int
     * @return String
     */
    public String toCharString(int s, int e) {return new StringBuffer("CHAR").append(CoreUtils.toCharString(b,s,e-s+1)).toString();}

    /**
     * Returns a character representation of a printable ASCII sequence.
     *
     * @return String
     */
    public String toCharString(){return toCharString(size());}

    /**
     * Compares array contents only; pos is ignored. Bytes are signed, so 0x80 (-128) sorts before
     * 0x00. A different class, subclasses included, throws ClassCastException.
     */
    public int compareTo(Object obj)
    {
      // If compared to self
      if(this == obj) return 0;

      // If compared to null
      if(obj==null) return 1;

      // Compare class types
      if(getClass() != obj.getClass())
        throw new ClassCastException (obj.getClass().getName());

      // Compare byte by byte
      byte[] ba = ((ByteStore)obj).array();
      int len = Math.min(b.length,ba.length);
      for(int i=0; i<len; i++)
      {
        if(b[i] != ba[i])
          return (b[i]-ba[i]);
      }
      // If values are the same, base comparison on size
      if(b.length<ba.length) return -1 ;
      if(b.length == ba.length) return 0;
      return 1;
    }


    /**
     * Null and other classes give false here instead of reaching the ClassCastException in
     * compareTo.
     */
    public boolean equals(Object obj)
    {
      if(obj != null && getClass() != obj.getClass()) return false;
      if(compareTo(obj)==0) return true;
      else return false;
    }

    public int hashCode()
    {
      // Uses contents only, matching equals, which also ignores pos.
      return Arrays.hashCode(b);
    }

    /**
     * Converts a char to a byte.
     *
     * @param c char
     * @return byte
     */
    public static byte charToByte(char c)
    {
        // if data is a number
        if (c >= '0' && c <= '9')
            return (byte)(c-'0');
        // if data is (upper case) A to F
        else if (c >= 'A' && c <= 'F')
        	return (byte)(10+c-'A');
        // if data is (lower case) a to f
        else if (c >= 'a' && c <= 'f')
            return (byte)(10+c-'a');
        else
            return 0;
    }

    /**
     * Converts a sequence of chars to a byte.
     *
     * @param cL char  high nibble
     * @param cR char  low nibble
     * @return byte
     */
    public static byte charsToByte(char cL, char cR)
    {
        // ('4','F') gives 0x4F; characters that are not hex digits count as 0.
        return (byte)( (charToByte(cL)<<4) | charToByte(cR));
    }

    //Implementation**********************************************************************//
    

    /**
     * Returns the current position of the ByteStore.
     *
     * @return int
     */
    public int getPosition()
    {
        return pos;
    }

    /**
     * Returns the available number of bytes remaining in the ByteStore relative to the current position.
     *
     * @return int
     */
    public int available()
    {
        // Goes negative when pos is past the end after seek, move, resize or shiftLeft.
        return size()-pos;
    }

    /**
     * Returns a deep copy of the ByteStore.
     *
     * @return Object
     */
    public Object clone()
    {
        // The copy starts at position 0; the current position is not carried over.
        return new ByteStore((byte[])b.clone());
    }

    /**
     * Reads the byte array from an ObjectInput.
     *
     * @param in ObjectInput
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public void readExternal(ObjectInput in) 
    throws IOException, ClassNotFoundException
    {
      // Field order must match writeExternal: length, position, then the bytes. The stored
      // position is not checked against length.
      int size = in.readInt();
      int position = in.readInt();
      b = new byte[size];
      in.readFully(b);
      seek(position);
    }

    /**
     * Writes the Byte array to an ObjectOutput.
     *
     * @param out ObjectOutput
     * @throws IOException
     */
    public void writeExternal(ObjectOutput out) 
        throws IOException
    {
        out.writeInt(b.length);
        out.writeInt(pos);
        out.write(b);
    }

    //Static methods**********************************************************************//
    /**
     * Packs two bytes into a single byte.  Only 16 of the 256 possible byte values are of interest, i.e. 0x00-0x0F.
     *
     * @param high byte
     * @param low byte
     * @return byte
     */
    public static byte pack(byte high, byte low)
    {
      // Keeps only the low 4 bits of each argument: pack(1,2) gives 0x12.
      return (byte)(((high<<4)&0xF0) | (low&0x0F));
    }


    /**
     * Returns the left nibble from a byte.  The nibble is occupies the right 4 bits of the byte.
     * @param packedByte byte
     * @return byte
     */
    public static byte getLeftNibble(byte packedByte)
    {
      // The byte sign-extends before >>>4; the 0x0F mask keeps only the high nibble: 0xAB gives
      // 0x0A.
      return (byte)((packedByte>>>4)&0x0F);
    }

    /**
     * Returns the right nibble from a byte.  The nibble is occupies the right 4 bits of the byte.
     * @param packedByte byte
     * @return byte
     */
    public static byte getRightNibble(byte packedByte)
    {
      return (byte)((packedByte)&0x0F);
    }

    /**
     * Resizes the ByteStore to the current position.
     */
    public void pack()
    {
      // Drops every byte at or after pos; pos then equals size(), so available() is 0.
      resize(getPosition());
    }

    /**
     * Resizes the ByteStore.
     */

    public void resize(int newSize)
    {
      //if desired size is the same as actual size, don't do anything
      if(newSize==size()) return;

      // pos is left unchanged, so shrinking below it makes available() negative.
      b = getByteArray(b,newSize);
    }

    /**
     * Shifts the contents of this ByteStore to the left by the specified number of bytes.
     * The trailing bytes are zero padded.  Shifting to the right is not accommodated.
     *
     * @param shiftAmount Positive value to shift this ByteStore's contents to the left.
     */

    public void shiftLeft(int shiftAmount)
    {
      // Requires shiftAmount <= size(); a larger value throws at the first padding write, before
      // any byte changes.
      if(shiftAmount<=0) return;

      // Local pos hides the field; the cursor moves back with the data and can go negative.
      // Example: [1,2,3,4] shifted by 1 gives [2,3,4,0] and pos 3 becomes 2.
      int pos = getPosition() - shiftAmount;
      
      //Data is to the left of the end of the array
      int dataEnd = size()-shiftAmount;

      for(int i=0,j=shiftAmount; i<dataEnd; i++,j++)
      {
          b[i] = b[j];
      }
      
      //Pad trailing bytes
      for(int i=0;i<shiftAmount;i++)
      {
        b[i+dataEnd]=0;
      }

      seek(pos);
    }

    /**
     * Extracts and returns an IP address from the ByteStore
     *
     * @return String
     */
    public String getIp()
    {
    	try
    	{
    		int[] s = new int[IPV6_ADDRESS_SIZE];

    		for(int i=0; i<s.length; i++)s[i]=getUnsignedByte();
    		
    		return CoreUtils.toString(s,"",".","",12,4);
    	}
    	catch(Throwable t){}

        return "";
    }

    /**
     * Inserts an IP address into the ByteStore
     *
     * @param s String
     */
    public void putIp(String s)
    {
       // All tokens are parsed before anything is written, so a non-numeric token throws
       // NumberFormatException with the buffer untouched.
       int[] ip = CoreUtils.getIntArray(new StringTokenizer(s,"."), IPV6_ADDRESS_SIZE);
       
       for(int i=0; i<IPV6_ADDRESS_SIZE-ip.length; i++)putByte((byte)0);
       for(int i=0; i<ip.length; i++)putByte((byte) ip[i]);
    }

        /**
         * Extracts an unsigned byte from the ByteStore and increments the position accordingly.
         *
         * @return int
         */
        public int getUnsignedByte()
        {
                return MathUtils.getUnsignedByte(getByte());
        }

        /**
         * Returns the index of the first occurrence of the value, or -1.
         *
         * @param v byte
         * @return int
         */
        public int indexOf(byte v)
        {
          return indexOf(v,0);
        }

        /**
         * Returns the index of the first occurrence of the value at or after fromIndex, or -1.
         *
         * @param v byte
         * @param fromIndex int
         * @return int
         */
        public int indexOf(byte v, int fromIndex)
        {
          // Searches the whole array regardless of pos; a negative fromIndex throws, and one at or
          // past the end gives -1.
          for(int i=fromIndex; i<b.length; i++)
          {
            if(b[i]==v) return i;
          }
          return -1;
        }

        /**
         * Returns the index of the last occurrence of the value at or before fromIndex, or -1.
         *
         * @param v byte
         * @param fromIndex int
         * @return int
         */
        public int lastIndexOf(byte v, int fromIndex)
        {
          // A fromIndex at or past the end throws; a negative one gives -1.
          for(int i=fromIndex; i>=0; i--)
          {
            if(b[i]==v) return i;
          }
          return -1;
        }

        /**
         * Returns the index of the last occurrence of the value, or -1.
         *
         * @param v byte
         * @return int
         */
        public int lastIndexOf(byte v)
        {
          return lastIndexOf(v,b.length-1);
        }

        public boolean isFull()
        {
          // Also true when pos has been moved past the end.
          if(pos>=b.length) return 
        	 true;
          
          return false;
        }
        
        public float getFloat()
        {
        	return Float.intBitsToFloat(getInt());
        }
        
        public void putFloat(float v)
        {
        	// floatToIntBits collapses every NaN to a single canonical bit pattern.
        	putInt(Float.floatToIntBits(v));
        }
        
        public double getDouble()
        {
        	return Double.longBitsToDouble(getLong());
        }
        
        public void putDouble(double v)
        {
        	// doubleToLongBits collapses every NaN to a single canonical bit pattern.
        	putLong(Double.doubleToLongBits(v));
        }
}
