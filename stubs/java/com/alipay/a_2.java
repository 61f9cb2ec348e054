// Stand-in for the Alipay result parser the code imports: reads "resultStatus={..};memo={..};result={..}".
package com.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a_2 {
	private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

	private String resultStatus;
	private String result;

	public a_2(String raw) {
		Matcher m = FIELD.matcher(raw == null ? "" : raw);
		while (m.find()) {
			if (m.group(1).equals("resultStatus")) {
				resultStatus = m.group(2);
			} else if (m.group(1).equals("result")) {
				result = m.group(2);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
