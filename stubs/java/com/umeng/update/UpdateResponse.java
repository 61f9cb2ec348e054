// Stand-in for Umeng update's UpdateResponse: never filled, since no update is ever offered.
package com.umeng.update;

public class UpdateResponse {
}
