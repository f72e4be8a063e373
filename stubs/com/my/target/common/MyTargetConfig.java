// Stand-in for the myTarget ad SDK (not rebuilt here): only what the SDK's myTarget provider and adapter name.
package com.my.target.common;

public class MyTargetConfig {
}
