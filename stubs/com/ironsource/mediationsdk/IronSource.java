// Stand-in for the ironSource mediation SDK (not rebuilt here): only the class the SDK's ironSource provider names.
package com.ironsource.mediationsdk;

public class IronSource {
}
