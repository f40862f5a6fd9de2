// Stand-in for Adobe AIR's FREASErrorException.
package com.adobe.fre;

public class FREASErrorException extends Exception {
}
