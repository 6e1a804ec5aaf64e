package com;

/**
 * 事件转换器
 *
 * @param <Upstream>   转换前的 Observable的数据类型
 * @param <Downstream> 转换后的 Observable的数据类型
 */
public interface ObservableTransformer<Upstream, Downstream> {

}
