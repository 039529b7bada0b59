/*
 * Base class for OneNet POST requests that gives each instance its own OneNetOmniture, set before
 * any subclass constructor body runs, so subclasses can pass it to their RequestData constructors.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.OneNetOmniture;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class OneNetPostRequest extends SessionRequest {

    public OneNetOmniture oneNetOmniture;

    public OneNetPostRequest(String url) {
        super(url);

        if ((oneNetOmniture = new OneNetOmniture()) == null)
            oneNetOmniture = new OneNetOmniture();
    }

}
