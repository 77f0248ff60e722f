// Stand-in for the Millennial Media SDK's ad request: makes no network call.
package com.millennialmedia.android;

public class MMRequest
{
}
