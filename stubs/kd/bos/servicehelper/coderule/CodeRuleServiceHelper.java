package kd.bos.servicehelper.coderule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

// Stand-in for the platform's coding rules: numbers bills from a running serial kept for each entity.
public class CodeRuleServiceHelper {
	private static final Map<String, Integer> SERIALS = new HashMap<>();

	public static synchronized List<String> getNumbers(String entityNumber, List<DynamicObject> dataEntities) {
		List<String> numbers = new ArrayList<>(dataEntities.size());
		for (int i = 0; i < dataEntities.size(); i++) {
			numbers.add(String.format("%06d", SERIALS.merge(entityNumber, 1, Integer::sum)));
		}
		return numbers;
	}
}
