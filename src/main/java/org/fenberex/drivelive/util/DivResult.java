/*
 * Plain mutable pair filled in by DivMod.divMod.
 */
package org.fenberex.drivelive.util;

public class DivResult   
{  
    public int quotient; // 商  
  
    public int remainder; // 余数  
}
