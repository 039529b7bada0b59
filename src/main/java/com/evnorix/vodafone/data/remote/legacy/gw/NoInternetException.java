/*
 * An IOException subtype that adds no fields, constructors or behaviour.
 */
package com.evnorix.vodafone.data.remote.legacy.gw;

import java.io.IOException;

public class NoInternetException extends IOException
{
}
