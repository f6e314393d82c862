package com.dravator.basic.dao.constants;

public interface ThemeConstants {
}
