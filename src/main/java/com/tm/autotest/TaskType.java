package com.tm.autotest;

public enum TaskType {
	UNDEFINED (0),
	AUTOSPEEDTEST (1),
	CALLEVENT(2),
	DATA_TRANSMISSION_TASK(3),
	EXTERNAL_ACTION_TASK(4);

	public final int value;

	TaskType(int value){
		this.value = value;
	}

	/**
	 * 
	 * @return the ID of the task as int
	 */
	public int getValue() {
		return value;
	}

	public static TaskType fromValue (int value)
	{
		switch (value) {
			case 1 :
				return AUTOSPEEDTEST;
			case 2 :
				return CALLEVENT;
			case 3 :
				return DATA_TRANSMISSION_TASK;
			case 4:
				return EXTERNAL_ACTION_TASK;
			default :
				return UNDEFINED;
		}
	}
}
