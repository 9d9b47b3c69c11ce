// Stand-in for the Unity Mediation SDK's LineItemGroup: the fields WaterfallRunnable reads.
package com.unity3d.mediation.waterfallservice;

import java.util.List;

public final class LineItemGroup {
    public String id;
    public List<LineItem> lineItems;
}
