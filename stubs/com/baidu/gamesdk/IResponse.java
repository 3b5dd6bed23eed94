package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK (a sign-in and billing service, not rebuilt here): the answer
 * to each of its calls.
 */
public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
