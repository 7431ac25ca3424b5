/*
 * Computes the quotient and remainder of two ints in one DivResult.
 */
package org.fenberex.drivelive.util;

public class DivMod   
{  
    public static DivResult divMod(int p, int q)  
    {  
        DivResult dr = new DivResult();  
        // Java truncates toward zero, so -7 and 2 give -3 with remainder -1; q of 0 throws
        // ArithmeticException.
        dr.quotient = p / q;  
        dr.remainder = p % q;  
        return dr;  
    }
    
}
